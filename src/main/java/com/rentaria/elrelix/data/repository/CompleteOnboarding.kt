/*
 * Records onboarding as finished by setting its flag true on the preferences being edited.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.completeOnboarding() {
    this[SettingsRepository.Keys.ONBOARDING_COMPLETED] = true
}
