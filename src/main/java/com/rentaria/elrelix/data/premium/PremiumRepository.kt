package com.rentaria.elrelix.data.premium

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import elrelix.DerivedFlow
import elrelix.MappingFlow
import elrelix.SubscriptionStatus
import elrelix.TierDataFlow
import elrelix.premiumDataStore

@Singleton
class PremiumRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    companion object {
        val KEY_TIER = stringPreferencesKey("subscription_tier")
        val KEY_PLAN_ID = stringPreferencesKey("active_plan_id")
        val KEY_EXPIRY = longPreferencesKey("premium_expiry")
    }

    val preferencesFlow: MappingFlow = MappingFlow(context.premiumDataStore.data, this, 1)

    val tierFlow: DerivedFlow = DerivedFlow(preferencesFlow, 0)

    val planIdFlow: DerivedFlow = DerivedFlow(preferencesFlow, 1)

    val expiryFlow: DerivedFlow = DerivedFlow(preferencesFlow, 2)

    suspend fun saveSubscription(tier: SubscriptionStatus, planId: String, expiryTime: Long) {
        context.premiumDataStore.edit { prefs ->
            prefs[KEY_TIER] = tier.name
            prefs[KEY_PLAN_ID] = planId
            prefs[KEY_EXPIRY] = expiryTime
        }
    }

    val rawTierFlow: TierDataFlow = TierDataFlow(context.premiumDataStore.data, 0)

    init {
        context.premiumDataStore.data
    }
}
