package com.rentaria.elrelix.service

/**
 * One day's protection counters as the protection notification and the daily summary show them,
 * copied from that day's protection_stats row.
 */
data class ProtectionStats(
    val notificationsScanned: Int = 0,
    val notificationsBlocked: Int = 0,
    val callsScreened: Int = 0,
    val callsBlocked: Int = 0,
    val smsScanned: Int = 0,
    val smsQuarantined: Int = 0,
    val urlsAnalyzed: Int = 0,
    val urlsBlocked: Int = 0,
    val date: String = ""
) {
    /** Everything looked at today: notifications, calls, SMS and URLs. */
    fun getTotalScanned(): Int = notificationsScanned + callsScreened + smsScanned + urlsAnalyzed

    /** Everything stopped today: blocked notifications, calls and URLs, and quarantined SMS. */
    fun getTotalThreatsBlocked(): Int = notificationsBlocked + callsBlocked + smsQuarantined + urlsBlocked
}
