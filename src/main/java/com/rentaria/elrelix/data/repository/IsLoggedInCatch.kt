/*
 * Handles a login-state read error: an IOException is replaced by a single empty Preferences
 * emission.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.isLoggedInCatch(exception: Throwable) {
    // Other exception types are rethrown unchanged, so the collector still fails on them.
    if (exception is IOException) emit(emptyPreferences())
    else throw exception
}
