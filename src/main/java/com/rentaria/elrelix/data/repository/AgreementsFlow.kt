/*
 * Adapts a preferences stream into an AgreementsState stream by wrapping each downstream collector
 * in AgreementsMappingCollector. Nothing runs until collected, and each collection collects the
 * source again.
 */
package com.rentaria.elrelix.data.repository

import androidx.datastore.preferences.core.Preferences
import com.rentaria.elrelix.data.repository.AuthRepository.AgreementsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class AgreementsFlow(
    private val source: Flow<Preferences>
) : Flow<AgreementsState> {

    override suspend fun collect(collector: FlowCollector<AgreementsState>) {
        source.collect(AgreementsMappingCollector(collector))
    }
}
