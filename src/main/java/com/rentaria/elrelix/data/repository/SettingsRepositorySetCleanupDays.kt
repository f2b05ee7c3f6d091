/*
 * Stores the cleanup day count in a preferences edit, keeping any Int unchanged.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setCleanupDays(days: Int) {
    this[SettingsRepository.Keys.CLEANUP_DAYS] = days
}
