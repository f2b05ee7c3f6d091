package com.rentaria.elrelix.data.repository

import com.rentaria.elrelix.data.repository.SettingsRepository.Keys
import com.rentaria.elrelix.data.repository.SettingsRepository.ProtectionLevels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Levels are raw strings: an unset key reads as "MEDIUM"; stored values pass through unchecked.
 */
val protectionLevels: Flow<ProtectionLevels> =
    dataStore.data.map { prefs ->
        ProtectionLevels(
            notificationLevel = prefs[Keys.NOTIFICATION_LEVEL] ?: "MEDIUM",
            callLevel = prefs[Keys.CALL_LEVEL] ?: "MEDIUM",
            smsLevel = prefs[Keys.SMS_LEVEL] ?: "MEDIUM",
        )
    }
