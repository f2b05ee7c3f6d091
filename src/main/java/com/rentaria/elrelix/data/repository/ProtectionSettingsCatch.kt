/*
 * Handles a protection-settings read error: an IOException yields one empty Preferences emission.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.protectionSettingsCatch(
    exception: Throwable
) {
    // Only IOException is swallowed; every other Throwable propagates to the collector unchanged.
    if (exception is IOException) emit(emptyPreferences())
    else throw exception
}
