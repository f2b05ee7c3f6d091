package com.rentaria.elrelix.engine.callerid

/**
 * Hızlı spam raporu
 */
data class QuickSpamReport(
    val phoneHash: String,
    val spamScore: Int,
    val reportCount: Int,
    val lastSeen: Long
)
