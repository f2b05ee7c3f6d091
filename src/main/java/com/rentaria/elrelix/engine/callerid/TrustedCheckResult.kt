/*
 * Outcome of a trusted-number check, with optional name and category plus a bonus score.
 */
package com.rentaria.elrelix.engine.callerid

data class TrustedCheckResult(
    val isTrusted: Boolean,
    val trustedName: String?,
    val trustCategory: TrustCategory?,
    val reputationBonus: Int
)
