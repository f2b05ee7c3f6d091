/*
 * Takes one snapshot of 14 recent stats rows, drops the first seven returned, and converts the
 * rest to daily reports.
 */
package com.rentaria.elrelix.data.repository

import kotlinx.coroutines.flow.first

internal suspend fun ReportRepository.lastWeekStats(): List<ReportRepository.DailyReport> {
    return protectionStatsDao.getRecentStats(14).first()
        .drop(7)
        .map { createDailyReport(it) }
}
