/*
 * Carries crowdsourced report counts with a spam ratio, risk score, optional last report time and
 * category names.
 */
package com.rentaria.elrelix.engine.callerid

data class CrowdsourcedResult(
    val reportCount: Int,
    val spamReports: Int,
    val scamReports: Int,
    val safeReports: Int,
    val spamRatio: Float,
    val riskScore: Int,
    val lastReportDate: Long?,
    val topCategories: List<String>
)
