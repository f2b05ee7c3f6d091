/*
 * Records the logged-in flag in a preferences edit, overwriting any earlier value.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setLoggedIn(loggedIn: Boolean) {
    this[SettingsRepository.Keys.IS_LOGGED_IN] = loggedIn
}
