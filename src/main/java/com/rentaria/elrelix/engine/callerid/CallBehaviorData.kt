package com.rentaria.elrelix.engine.callerid

/**
 * Call behavior data
 */
data class CallBehaviorData(
    val callFrequency: Int,
    val avgCallDuration: Int,
    val nightCallRatio: Float,
    val uniqueTargets: Int,
    val callCount: Int
)
