/*
 * Stores a level string under the SMS, call or notification key chosen by type.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setProtectionLevel(type: String, level: String) {
    // Types match exactly, so any other value, such as "SMS", changes nothing.
    when (type) {
        "sms" -> this[SettingsRepository.Keys.SMS_LEVEL] = level
        "call" -> this[SettingsRepository.Keys.CALL_LEVEL] = level
        "notification" -> this[SettingsRepository.Keys.NOTIFICATION_LEVEL] = level
    }
}
