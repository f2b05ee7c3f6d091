/*
 * Records whether sound is enabled, overwriting any earlier value in the edit.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setSoundEnabled(enabled: Boolean) {
    this[SettingsRepository.Keys.SOUND_ENABLED] = enabled
}
