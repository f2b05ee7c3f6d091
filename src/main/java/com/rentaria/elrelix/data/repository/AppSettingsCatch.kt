/*
 * Handles an exception from a preferences flow by turning read failures into one empty Preferences
 * value.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.appSettingsCatch(exception: Throwable) {
    // Any exception other than IOException is rethrown and ends the flow.
    if (exception is IOException) emit(emptyPreferences())
    else throw exception
}
