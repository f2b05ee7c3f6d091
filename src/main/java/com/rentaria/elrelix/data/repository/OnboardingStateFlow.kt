package com.rentaria.elrelix.data.repository

import com.rentaria.elrelix.data.repository.SettingsRepository.Keys
import com.rentaria.elrelix.data.repository.SettingsRepository.OnboardingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A fresh install reads as incomplete onboarding with no agreements accepted and agreementsVersion
 * 0.
 */
val onboardingState: Flow<OnboardingState> =
    dataStore.data.map { prefs ->
        OnboardingState(
            completed = prefs[Keys.ONBOARDING_COMPLETED] ?: false,
            agreementsAccepted = prefs[Keys.AGREEMENTS_ACCEPTED] ?: false,
            agreementsVersion = prefs[Keys.AGREEMENTS_VERSION] ?: 0,
        )
    }
