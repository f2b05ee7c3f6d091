package com.rentaria.elrelix.data.repository

import com.rentaria.elrelix.data.repository.SettingsRepository.Keys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Stored flag only; an absent key reads as logged out.
 */
val isLoggedIn: Flow<Boolean> =
        dataStore.data.map { prefs ->
            prefs[Keys.IS_LOGGED_IN] ?: false
        }
