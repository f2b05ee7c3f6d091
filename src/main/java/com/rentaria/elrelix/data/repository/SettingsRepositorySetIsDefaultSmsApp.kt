/*
 * Records in a preferences edit whether the app is the default SMS app.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setIsDefaultSmsApp(isDefault: Boolean) {
    this[SettingsRepository.Keys.IS_DEFAULT_SMS] = isDefault
}
