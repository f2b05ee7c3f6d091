/*
 * Stores the call-screening switch as given, overwriting any earlier value.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setCallScreening(enabled: Boolean) {
    this[SettingsRepository.Keys.CALL_SCREENING] = enabled
}
