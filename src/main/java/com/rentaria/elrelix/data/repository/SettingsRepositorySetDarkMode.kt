/*
 * Stores the dark mode string as given in a preferences edit.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setDarkMode(mode: String) {
    this[SettingsRepository.Keys.DARK_MODE] = mode
}
