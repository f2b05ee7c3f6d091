package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.set
import com.rentaria.elrelix.data.repository.SettingsRepository.Keys

suspend fun setVpnShield(
        enabled: Boolean,
) {
        // Atomic DataStore write; protectionSettings collectors then emit the new vpnShield value.
        dataStore.edit { preferences: MutablePreferences ->
                preferences[Keys.VPN_SHIELD] = enabled
        }
}
