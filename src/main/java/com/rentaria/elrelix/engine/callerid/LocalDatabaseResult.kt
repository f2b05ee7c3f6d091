package com.rentaria.elrelix.engine.callerid

/**
 * Result from local database lookup
 */
data class LocalDatabaseResult(
    val hasData: Boolean,
    val spamScore: Int,
    val reportCount: Int,
    val lastReportDate: Long?,
    val categories: List<String>,
    val userComments: List<String>
)
