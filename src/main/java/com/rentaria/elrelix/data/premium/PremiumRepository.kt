/*
 * Stores the subscription tier, plan id and expiry in the premium DataStore and exposes them as
 * flows. BillingManager writes all three keys through saveSubscription. Readers use
 * preferencesFlow, the Boolean maps derived from it, or rawTierFlow. Every flow re-emits whenever
 * the DataStore data changes.
 */
package com.rentaria.elrelix.data.premium

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import elrelix.SubscriptionStatus
import elrelix.premiumDataStore

@Singleton
class PremiumRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    companion object {
        /**
         * These strings are the stored key names, so renaming one makes existing saved values
         * unreachable under the new name.
         */
        val KEY_TIER = stringPreferencesKey("subscription_tier")
        val KEY_PLAN_ID = stringPreferencesKey("active_plan_id")
        val KEY_EXPIRY = longPreferencesKey("premium_expiry")
    }

    // A missing tier key, or a name that is no SubscriptionStatus, reads as FREE.
    val preferencesFlow: Flow<SubscriptionStatus> = context.premiumDataStore.data.map { prefs ->
        runCatching { SubscriptionStatus.valueOf(prefs[KEY_TIER] ?: "FREE") }.getOrDefault(SubscriptionStatus.FREE)
    }

    // The three derived flows are true from Plus upward (no ads, spam filter, auto block).
    val tierFlow: Flow<Boolean> = preferencesFlow.map { it.hasAtLeast(SubscriptionStatus.PLUS) }

    val planIdFlow: Flow<Boolean> = preferencesFlow.map { it.hasAtLeast(SubscriptionStatus.PLUS) }

    val expiryFlow: Flow<Boolean> = preferencesFlow.map { it.hasAtLeast(SubscriptionStatus.PLUS) }

    suspend fun saveSubscription(tier: SubscriptionStatus, planId: String, expiryTime: Long) {
        // One edit transaction writes all three keys, so a reader never sees the tier from one
        // save mixed with the plan id from another.
        context.premiumDataStore.edit { prefs ->
            prefs[KEY_TIER] = tier.name
            prefs[KEY_PLAN_ID] = planId
            prefs[KEY_EXPIRY] = expiryTime
        }
    }

    /**
     * Unlike preferencesFlow, this gives the stored name unparsed: null before any save, and any
     * unknown name exactly as written.
     */
    val rawTierFlow: Flow<String?> = context.premiumDataStore.data.map { it[KEY_TIER] }

    init {
        context.premiumDataStore.data
    }
}
