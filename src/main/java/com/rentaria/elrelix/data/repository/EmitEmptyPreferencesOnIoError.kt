/*
 * Recovers a preferences flow from read failures: an IOException becomes one empty snapshot so
 * collectors see defaults, and any other error is rethrown.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Preferences>.emitEmptyPreferencesOnIoError(exception: Throwable) {
    when (exception) {
        is IOException -> emit(emptyPreferences())
        else -> throw exception
    }
}
