/*
 * Holds zero-defaulted app counts per risk level from one scan, with its duration and time.
 */
package com.rentaria.elrelix.security

data class ScanSummary(
    val totalApps: Int = 0,
    val safeApps: Int = 0,
    val lowRiskApps: Int = 0,
    val mediumRiskApps: Int = 0,
    val highRiskApps: Int = 0,
    val criticalApps: Int = 0,
    val scanDuration: Long = 0L,
    val scanTime: Long = 0L
) {
    /**
     * Sums medium, high and critical only; e.g. 2 medium + 1 high + 0 critical gives 3.
     */
    val riskyAppsCount: Int
        get() = mediumRiskApps + highRiskApps + criticalApps
}
