/*
 * Records whether detailed alerts are shown, overwriting any earlier value in the edit.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setShowDetailedAlerts(enabled: Boolean) {
    this[SettingsRepository.Keys.SHOW_DETAILED_ALERTS] = enabled
}
