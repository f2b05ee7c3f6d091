/*
 * Marks onboarding as completed or not, overwriting any earlier value in the edit.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setOnboardingCompleted(completed: Boolean) {
    this[SettingsRepository.Keys.ONBOARDING_COMPLETED] = completed
}
