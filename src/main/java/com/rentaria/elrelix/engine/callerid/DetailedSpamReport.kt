package com.rentaria.elrelix.engine.callerid

/**
 * Rapport détaillé sur un numéro (par numéro spécifique)
 */
data class DetailedSpamReport(
    val phoneHash: String,
    val spamScore: Int,
    val reportCount: Int,
    val categories: List<String>,
    val lastReportDate: Long?,
    val userComments: List<String>,
    val firstSeenDate: Long,
    val isVerifiedSpam: Boolean,
    val verificationSource: String?
)
