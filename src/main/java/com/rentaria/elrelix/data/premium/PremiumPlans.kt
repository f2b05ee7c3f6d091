package com.rentaria.elrelix.data.premium

import elrelix.ProductIds
import elrelix.SubscriptionStatus

/**
 * A subscription product the app sells and the tier it grants.
 */
data class PremiumPlan(val productId: String, val tier: SubscriptionStatus)

private val plans: Map<String, PremiumPlan> = ProductIds.ALL
    .map { PremiumPlan(it, SubscriptionStatus.fromString(it)) }
    .associateBy { it.productId }

/** The plan of a product id, or null for an id the app does not sell. */
fun plansById(productId: String): PremiumPlan? = plans[productId]
