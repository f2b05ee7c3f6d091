/*
 * Removes every entry from the given preferences edit in one step.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun deleteAccountEdit(preferences: MutablePreferences) {
    preferences.clear()
}
