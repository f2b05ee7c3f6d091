/*
 * Marks the agreements as accepted and records the accepted version, both in the same preferences
 * edit.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.acceptAgreements(version: Int) {
    this[SettingsRepository.Keys.AGREEMENTS_ACCEPTED] = true
    this[SettingsRepository.Keys.AGREEMENTS_VERSION] = version
}
