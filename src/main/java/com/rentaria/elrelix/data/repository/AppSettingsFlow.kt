package com.rentaria.elrelix.data.repository

import com.rentaria.elrelix.data.repository.SettingsRepository.AppSettings
import com.rentaria.elrelix.data.repository.SettingsRepository.Keys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Language and darkMode default to the string "system" when unset; alert details, sound and
 * vibration default to on.
 */
val appSettings: Flow<AppSettings> =
    dataStore.data.map { prefs ->
        AppSettings(
            language = prefs[Keys.LANGUAGE] ?: "system",
            darkMode = prefs[Keys.DARK_MODE] ?: "system",
            showDetailedAlerts = prefs[Keys.SHOW_DETAILED_ALERTS] ?: true,
            soundEnabled = prefs[Keys.SOUND_ENABLED] ?: true,
            vibrationEnabled = prefs[Keys.VIBRATION_ENABLED] ?: true,
        )
    }
