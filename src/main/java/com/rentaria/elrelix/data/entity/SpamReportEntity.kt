/*
 * Holds one record of report tallies and call statistics for a phone number, which is identified
 * only by its hash string.
 */
package com.rentaria.elrelix.data.entity

/**
 * Every counter and score defaults to zero and isVerified to false; createdAt and lastReportedAt
 * both default to the clock time at construction, so copy() keeps them unless new values are
 * passed.
 */
data class SpamReportEntity(
    val phoneNumberHash: String,
    val reportCount: Int = 0,
    val spamReportCount: Int = 0,
    val scamReportCount: Int = 0,
    val safeReportCount: Int = 0,
    val categories: String = "",
    val userComments: String = "",
    val severityScore: Int = 0,
    val callFrequency: Int = 0,
    val avgCallDuration: Int = 0,
    val nightCallRatio: Float = 0f,
    val uniqueTargetsCount: Int = 0,
    val totalCallCount: Int = 0,
    val isVerified: Boolean = false,
    val verificationSource: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val lastReportedAt: Long = System.currentTimeMillis()
)
