/*
 * Handles a protection-levels read error by emitting empty Preferences in place of an IOException.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.protectionLevelsCatch(
    exception: Throwable,
) {
    // With empty Preferences, every key lookup finds nothing; any other exception is rethrown.
    if (exception is IOException) emit(emptyPreferences())
    else throw exception
}
