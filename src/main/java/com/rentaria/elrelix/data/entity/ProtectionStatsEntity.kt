/*
 * Holds one day's protection counters, keyed by a date string; every count defaults to zero, so a
 * new day starts empty.
 */
package com.rentaria.elrelix.data.entity

data class ProtectionStatsEntity(
    val date: String,

    val notificationsScanned: Int = 0,
    val notificationsBlocked: Int = 0,

    val callsScreened: Int = 0,
    val callsBlocked: Int = 0,

    val smsScanned: Int = 0,
    val smsQuarantined: Int = 0,

    val urlsAnalyzed: Int = 0,
    val urlsBlocked: Int = 0,

    val vpnTrafficBlocked: Long = 0
)
