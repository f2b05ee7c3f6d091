/*
 * Snapshot returned by verifyIntegrity: check labels, the score clamped to 0–100, and the app's
 * identity and install details.
 */
package com.rentaria.elrelix.security

data class IntegrityResult(
    val isIntact: Boolean,
    val integrityScore: Int,
    val passedChecks: List<String>,
    val failedChecks: List<String>,
    val signatureHash: String,
    val packageName: String,
    val versionCode: Long,
    val versionName: String,
    val installerPackage: String?,
    val timestamp: Long
)
