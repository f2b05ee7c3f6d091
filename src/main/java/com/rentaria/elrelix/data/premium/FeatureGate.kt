/*
 * Passes the repository's flows through unchanged and answers whether the stored tier meets a
 * feature's minimum.
 */
package com.rentaria.elrelix.data.premium

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import elrelix.FeatureRequirement

@Singleton
class FeatureGate @Inject constructor(
    private val repository: PremiumRepository,
) {
    val tierFlow = repository.preferencesFlow

    suspend fun hasTier(requirement: FeatureRequirement): Boolean {
        // Takes only the current value, so later tier changes need a new call or tierFlow.
        val current = repository.preferencesFlow.first()
        return current.hasAtLeast(requirement.minTier)
    }

    val planIdFlow = repository.planIdFlow
    val expiryFlow = repository.expiryFlow
}
