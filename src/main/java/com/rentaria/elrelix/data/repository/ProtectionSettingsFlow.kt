package com.rentaria.elrelix.data.repository

import com.rentaria.elrelix.data.repository.SettingsRepository.Keys
import com.rentaria.elrelix.data.repository.SettingsRepository.ProtectionSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Unset keys fall back to defaults: every protection on except vpnShield, which stays off until
 * setVpnShield stores true.
 */
val protectionSettings: Flow<ProtectionSettings> =
    dataStore.data.map { prefs ->
        ProtectionSettings(
            notificationProtection = prefs[Keys.NOTIFICATION_PROTECTION] ?: true,
            callScreening = prefs[Keys.CALL_SCREENING] ?: true,
            smsProtection = prefs[Keys.SMS_PROTECTION] ?: true,
            vpnShield = prefs[Keys.VPN_SHIELD] ?: false,
        )
    }
