/*
 * Stores the language string as given in a preferences edit, replacing any earlier one.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setLanguage(language: String) {
    this[SettingsRepository.Keys.LANGUAGE] = language
}
