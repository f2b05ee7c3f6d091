/*
 * Records whether SMS protection is on, overwriting any earlier value in the edit.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setSmsProtection(enabled: Boolean) {
    this[SettingsRepository.Keys.SMS_PROTECTION] = enabled
}
