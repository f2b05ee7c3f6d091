/*
 * Writes the three agreement flags and their combined flag into a preferences edit. Version and
 * acceptance time are stamped only when all are accepted.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import com.rentaria.elrelix.data.repository.AuthRepository.Keys

private suspend fun acceptAgreementsEdit(
    preferences: MutablePreferences,
    kvkkAccepted: Boolean,
    privacyPolicyAccepted: Boolean,
    termsAccepted: Boolean,
    allAccepted: Boolean
) {
    preferences[Keys.KVKK_ACCEPTED] = kvkkAccepted
    preferences[Keys.PRIVACY_POLICY_ACCEPTED] = privacyPolicyAccepted
    preferences[Keys.TERMS_ACCEPTED] = termsAccepted
    preferences[Keys.AGREEMENTS_ACCEPTED] = allAccepted
    // When allAccepted is false, any stored version and timestamp from an earlier full acceptance
    // are left untouched.
    if (allAccepted) {
        preferences[Keys.AGREEMENTS_VERSION] = 1
        preferences[Keys.AGREEMENTS_ACCEPTED_AT] = System.currentTimeMillis()
    }
}
