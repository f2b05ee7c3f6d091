package com.rentaria.elrelix.data.repository

import com.rentaria.elrelix.data.repository.SettingsRepository.Keys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads the stored flag only; an unset key means false.
 */
val isDefaultSms: Flow<Boolean> =
    dataStore.data.map { prefs ->
        prefs[Keys.IS_DEFAULT_SMS] ?: false
    }
