/*
 * Groups call frequency, duration, night-call ratio and target count with a risk score and flags.
 */
package com.rentaria.elrelix.engine.callerid

data class BehavioralResult(
    val callFrequency: Int,
    val avgCallDuration: Int,
    val nightCallRatio: Float,
    val uniqueTargets: Int,
    val riskScore: Int,
    val flags: List<String>
)
