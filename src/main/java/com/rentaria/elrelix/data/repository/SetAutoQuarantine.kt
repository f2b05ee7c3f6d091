/*
 * Stores the auto-quarantine switch as given, overwriting any earlier value.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setAutoQuarantine(enabled: Boolean) {
    this[SettingsRepository.Keys.AUTO_QUARANTINE] = enabled
}
