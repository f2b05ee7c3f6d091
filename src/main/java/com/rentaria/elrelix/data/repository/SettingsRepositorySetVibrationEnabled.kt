/*
 * Records whether vibration is enabled, overwriting any earlier value in the edit.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setVibrationEnabled(enabled: Boolean) {
    this[SettingsRepository.Keys.VIBRATION_ENABLED] = enabled
}
