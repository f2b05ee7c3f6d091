/*
 * Holds community report counts by kind, optional last report time, and category names.
 */
package com.rentaria.elrelix.engine.callerid

data class CommunityReportData(
    val totalReports: Int,
    val spamReports: Int,
    val scamReports: Int,
    val safeReports: Int,
    val lastReportDate: Long?,
    val topCategories: List<String>
)
