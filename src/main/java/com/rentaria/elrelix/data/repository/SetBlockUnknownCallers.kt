/*
 * Stores the block-unknown-callers switch as given, replacing whatever value was there before.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.setBlockUnknownCallers(enabled: Boolean) {
    this[SettingsRepository.Keys.BLOCK_UNKNOWN_CALLERS] = enabled
}
