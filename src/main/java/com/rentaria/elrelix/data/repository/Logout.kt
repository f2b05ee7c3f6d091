/*
 * Logs out by setting the logged-in flag false and leaving other keys untouched.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.logout() {
    this[SettingsRepository.Keys.IS_LOGGED_IN] = false
}
