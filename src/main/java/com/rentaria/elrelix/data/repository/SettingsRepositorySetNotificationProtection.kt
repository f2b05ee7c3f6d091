/*
 * Records whether notification protection is on, overwriting any earlier value in the edit.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setNotificationProtection(enabled: Boolean) {
    this[SettingsRepository.Keys.NOTIFICATION_PROTECTION] = enabled
}
