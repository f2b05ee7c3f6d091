/*
 * Turns every preferences snapshot it receives into one AgreementsState and forwards it
 * downstream, so it can be passed to any collect call on a preferences flow.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.Preferences
import com.rentaria.elrelix.data.repository.AuthRepository.AgreementsState
import com.rentaria.elrelix.data.repository.AuthRepository.Keys
import kotlinx.coroutines.flow.FlowCollector

internal class AgreementsMappingCollector(
    private val downstream: FlowCollector<AgreementsState>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Missing flags read as false and a missing version as 0, while the acceptance time stays
        // null; an empty store thus yields an all-false state with version 0.
        downstream.emit(
            AgreementsState(
                value[Keys.AGREEMENTS_ACCEPTED] ?: false,
                value[Keys.KVKK_ACCEPTED] ?: false,
                value[Keys.PRIVACY_POLICY_ACCEPTED] ?: false,
                value[Keys.TERMS_ACCEPTED] ?: false,
                value[Keys.AGREEMENTS_VERSION] ?: 0,
                value[Keys.AGREEMENTS_ACCEPTED_AT]
            )
        )
    }
}
