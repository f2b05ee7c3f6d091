/*
 * Builds security reports from per-day protection statistics rows, phishing alerts, blocked calls
 * and quarantined items, all read through the injected DAOs. Each stats row passes through
 * createDailyReport, which attaches a 0–100 activity score from calculateDayScore. The resulting
 * DailyReport lists feed calculateTotals, calculateTrends and calculatePeriodStats to produce the
 * weekly, monthly, overview and export outputs. Suspend methods switch to Dispatchers.IO and take
 * a single snapshot of each DAO Flow with first(). Only getRecentStats returns a live Flow. The
 * class keeps no mutable state between calls, and each call creates its own SimpleDateFormat.
 */
package com.rentaria.elrelix.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.rentaria.elrelix.data.dao.BlockedCallDao
import com.rentaria.elrelix.data.dao.PhishingAlertDao
import com.rentaria.elrelix.data.dao.ProtectionStatsDao
import com.rentaria.elrelix.data.dao.QuarantinedItemDao
import com.rentaria.elrelix.data.entity.ProtectionStatsEntity
import com.rentaria.elrelix.engine.RiskLevel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Security reporting repository.
 *
 * Generates:
 * - Daily, weekly, and monthly security reports
 * - Threat statistics breakdown
 * - Trend analysis
 * - Security score calculations
 */
@Singleton
class ReportRepository @Inject constructor(
    private val protectionStatsDao: ProtectionStatsDao,
    private val phishingAlertDao: PhishingAlertDao,
    private val blockedCallDao: BlockedCallDao,
    private val quarantinedItemDao: QuarantinedItemDao
) {
    // =================================================================
    // DATA CLASSES
    // =================================================================

    data class DailyReport(
        val date: String,
        val notificationsScanned: Int,
        val notificationsBlocked: Int,
        val callsScreened: Int,
        val callsBlocked: Int,
        val smsScanned: Int,
        val smsQuarantined: Int,
        val urlsAnalyzed: Int,
        val urlsBlocked: Int,
        val vpnTrafficBlocked: Long,
        val protectionScore: Int
    )

    /**
     * weekStart and weekEnd come from the calendar week containing today, while dailyStats holds
     * whatever rows the DAO returns for a count of 7, so the labels and the row dates are computed
     * independently.
     */
    data class WeeklyReport(
        val weekStart: String,
        val weekEnd: String,
        val dailyStats: List<DailyReport>,
        val totals: ReportTotals,
        val trends: ReportTrends,
        val topThreats: List<ThreatEntry>
    )

    /**
     * month is a Turkish month name; riskDistribution counts quarantined items from the last 30
     * days; protectionScoreAverage is the truncated integer mean of the daily scores.
     */
    data class MonthlyReport(
        val month: String,
        val year: Int,
        val weeklyBreakdown: List<WeekSummary>,
        val totals: ReportTotals,
        val riskDistribution: Map<RiskLevel, Int>,
        val topBlockedDomains: List<DomainEntry>,
        val topBlockedNumbers: List<PhoneEntry>,
        val protectionScoreAverage: Int
    )

    /**
     * weekNumber is the 1-based position of a seven-row chunk of the monthly stats, not a calendar
     * week number.
     */
    data class WeekSummary(
        val weekNumber: Int,
        val totalBlocked: Int,
        val averageDaily: Float
    )

    /**
     * totalThreatsBlocked is the sum of the four per-channel counts; vpnTrafficBlocked is not part
     * of any total.
     */
    data class ReportTotals(
        val totalThreatsBlocked: Int,
        val notificationsBlocked: Int,
        val callsBlocked: Int,
        val smsQuarantined: Int,
        val urlsBlocked: Int
    )

    /**
     * Each value is a percentage change from the previous seven-day window, with 100 used when the
     * previous count was zero and the current one is not.
     */
    data class ReportTrends(
        val threatsVsLastWeek: Float, // percentage change
        val notificationsVsLastWeek: Float,
        val callsVsLastWeek: Float,
        val smsVsLastWeek: Float
    )

    /**
     * getTopThreats always leaves example null.
     */
    data class ThreatEntry(
        val type: String,
        val count: Int,
        val riskLevel: RiskLevel,
        val example: String?
    )

    /**
     * blockedCount is the number of phishing alerts whose URL reduces to this domain; lastBlocked
     * is the newest detectedAt among them.
     */
    data class DomainEntry(
        val domain: String,
        val blockedCount: Int,
        val lastBlocked: Long
    )

    /**
     * callerName is taken from the first call in the group, so it may be null even when later
     * calls carry a name.
     */
    data class PhoneEntry(
        val phoneNumber: String,
        val blockedCount: Int,
        val callerName: String?,
        val lastBlocked: Long
    )

    /**
     * protectionScore is the sum of the four ScoreBreakdown parts, so it lies between 0 and 100 in
     * steps of 25.
     */
    data class ProtectionOverview(
        val protectionScore: Int,
        val scoreBreakdown: ScoreBreakdown,
        val todayStats: DailyStats,
        val last7DaysStats: PeriodStats,
        val last30DaysStats: PeriodStats
    )

    /**
     * Each part is either 0 or 25, depending on whether that channel scanned anything on any of
     * the last seven stats rows.
     */
    data class ScoreBreakdown(
        val notificationScore: Int,
        val callScore: Int,
        val smsScore: Int,
        val urlScore: Int
    )

    data class DailyStats(
        val threatsBlocked: Int,
        val itemsScanned: Int,
        val protectionActive: Boolean
    )

    /**
     * peakDay is null and peakCount is 0 only when the period has no rows.
     */
    data class PeriodStats(
        val totalBlocked: Int,
        val averageDaily: Float,
        val peakDay: String?,
        val peakCount: Int
    )

    // =================================================================
    // REPORT GENERATION
    // =================================================================

    /**
     * Get today's stats.
     */
    suspend fun getTodayStats(): DailyReport = withContext(Dispatchers.IO) {
        // The yyyy-MM-dd pattern has to match the date key stored in the stats rows, or the lookup
        // finds nothing.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val stats = protectionStatsDao.getStatsForDate(today)
        
        // A missing row yields a report scored 100, whereas an existing row with no scanning
        // activity scores 0 through calculateDayScore.
        if (stats != null) {
            createDailyReport(stats)
        } else {
            createEmptyDailyReport(today)
        }
    }

    /**
     * Get recent daily stats.
     */
    fun getRecentStats(days: Int = 7): Flow<List<DailyReport>> {
        // Unlike the suspend methods, this maps every emission of the DAO Flow, so collectors
        // receive updated reports whenever the underlying rows change.
        return protectionStatsDao.getRecentStats(days).map { stats ->
            stats.map { createDailyReport(it) }
        }
    }

    /**
     * Get stats for specific date.
     */
    suspend fun getStatsForDate(date: String): DailyReport = withContext(Dispatchers.IO) {
        val stats = protectionStatsDao.getStatsForDate(date)
        // Falls back to the same all-zero report with score 100 as getTodayStats when no row
        // exists for the date.
        if (stats != null) createDailyReport(stats) else createEmptyDailyReport(date)
    }

    /**
     * Generate weekly report.
     */
    suspend fun getWeeklyReport(): WeeklyReport = withContext(Dispatchers.IO) {
        val calendar = Calendar.getInstance()
        // Moves the calendar back to the locale's first day of the current week, for example
        // Sunday under a US locale or Monday under many European ones.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        val weekStart = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        // Adding six days to the first day gives the last day of the same week.
        calendar.add(Calendar.DAY_OF_WEEK, 6)
        val weekEnd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
        
        // first() takes one snapshot of the Flow rather than observing it.
        val dailyStats = protectionStatsDao.getRecentStats(7).first()
            .map { createDailyReport(it) }
        
        val totals = calculateTotals(dailyStats)
        
        // Compare with last week
        val lastWeekStats = withContext(Dispatchers.IO) {
            // Fourteen rows are requested so the previous seven-day window can be filtered out of
            // them.
            val stats = protectionStatsDao.getRecentStats(14).first()
            val now = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            // Get last week (days 7-13 ago)
            stats.filter { day ->
                try {
                    val date = sdf.parse(day.date)
                    // Integer division floors the difference: a row dated seven days ago at
                    // midnight, read at 15:00 today, gives 7 days plus 15 hours, which is 7.
                    // Today's row gives 0.
                    val daysAgo = ((now.timeInMillis - date.time) / (24 * 60 * 60 * 1000)).toInt()
                    daysAgo in 7..13
                } catch (e: Exception) {
                    // Rows whose date cannot be parsed are left out of last week's totals instead
                    // of failing the report.
                    false
                }
            }.map { createDailyReport(it) }
        }
        val lastWeekTotals = calculateTotals(lastWeekStats)
        
        val trends = calculateTrends(totals, lastWeekTotals)
        // The threat window is a rolling 7 × 24 hours back from now, not the calendar week shown
        // in weekStart and weekEnd.
        val topThreats = getTopThreats(7)
        
        WeeklyReport(
            weekStart = weekStart,
            weekEnd = weekEnd,
            dailyStats = dailyStats,
            totals = totals,
            trends = trends,
            topThreats = topThreats
        )
    }

    /**
     * Generate monthly report.
     */
    suspend fun getMonthlyReport(): MonthlyReport = withContext(Dispatchers.IO) {
        val calendar = Calendar.getInstance()
        // The month name is always formatted in Turkish, whatever the device locale.
        val month = SimpleDateFormat("MMMM", Locale("tr")).format(calendar.time)
        val year = calendar.get(Calendar.YEAR)
        
        val dailyStats = protectionStatsDao.getRecentStats(30).first()
            .map { createDailyReport(it) }
        
        // Splits the rows into consecutive groups of seven, keeping a short final group. For
        // example, 30 rows give four full weeks plus one group of 2, so there are five summaries
        // in the DAO's row order.
        val weeklyBreakdown = dailyStats.windowed(7, 7, partialWindows = true)
            .mapIndexed { index, week ->
                val total = week.sumOf { 
                    it.notificationsBlocked + it.callsBlocked + it.smsQuarantined + it.urlsBlocked 
                }
                WeekSummary(
                    weekNumber = index + 1,
                    totalBlocked = total,
                    averageDaily = if (week.isNotEmpty()) total.toFloat() / week.size else 0f
                )
            }
        
        val totals = calculateTotals(dailyStats)
        
        // Risk distribution of items quarantined in the last 30 days
        val allQuarantined = quarantinedItemDao.getAllItems().first()
        val last30DaysItems = allQuarantined.filter { 
            // 30L makes the product Long; as Int, 30 × 86,400,000 = 2,592,000,000 would overflow
            // Int's maximum of 2,147,483,647.
            it.timestamp > System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000) 
        }
        // Risk levels with no quarantined items in the window are absent from the map rather than
        // mapped to zero.
        val riskDistribution = last30DaysItems.groupBy { it.riskLevel }
            .mapValues { it.value.size }
        
        // Domains and numbers are ranked over all stored alerts and calls, not only the last 30
        // days.
        val topBlockedDomains = getTopBlockedDomains(10)
        val topBlockedNumbers = getTopBlockedNumbers(10)
        
        val avgScore = if (dailyStats.isNotEmpty()) {
            // Integer division truncates; for example, daily scores 100, 75 and 75 average to 250
            // / 3 = 83.
            dailyStats.sumOf { it.protectionScore } / dailyStats.size
        } else 0
        
        MonthlyReport(
            month = month,
            year = year,
            weeklyBreakdown = weeklyBreakdown,
            totals = totals,
            riskDistribution = riskDistribution,
            topBlockedDomains = topBlockedDomains,
            topBlockedNumbers = topBlockedNumbers,
            protectionScoreAverage = avgScore
        )
    }

    /**
     * Get comprehensive protection overview.
     */
    suspend fun getProtectionOverview(): ProtectionOverview = withContext(Dispatchers.IO) {
        val todayStats = getTodayStats()
        val weekStats = protectionStatsDao.getRecentStats(7).first()
        val monthStats = protectionStatsDao.getRecentStats(30).first()
        
        // The score reflects the last seven rows taken together, so a channel earns its 25 if it
        // was active on any single day.
        val scoreBreakdown = calculateScoreBreakdown(weekStats)
        val totalScore = scoreBreakdown.notificationScore + scoreBreakdown.callScore + 
                         scoreBreakdown.smsScore + scoreBreakdown.urlScore
        
        ProtectionOverview(
            protectionScore = totalScore,
            scoreBreakdown = scoreBreakdown,
            todayStats = DailyStats(
                threatsBlocked = todayStats.notificationsBlocked + todayStats.callsBlocked + 
                                 todayStats.smsQuarantined + todayStats.urlsBlocked,
                itemsScanned = todayStats.notificationsScanned + todayStats.callsScreened + 
                               todayStats.smsScanned + todayStats.urlsAnalyzed,
                protectionActive = true
            ),
            last7DaysStats = calculatePeriodStats(weekStats),
            last30DaysStats = calculatePeriodStats(monthStats)
        )
    }

    /**
     * Export report as text.
     */
    suspend fun exportReportAsText(days: Int = 30): String = withContext(Dispatchers.IO) {
        // Totals cover every returned row, while the daily detail below lists only seven of them.
        val stats = protectionStatsDao.getRecentStats(days).first()
            .map { createDailyReport(it) }
        
        val totals = calculateTotals(stats)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        
        buildString {
            appendLine("╔═════════════════════════════════════════════════════════════╗")
            appendLine("║              ELRELIX GÜVENLİK RAPORU                       ║")
            appendLine("╠═════════════════════════════════════════════════════════════╣")
            appendLine("║ Rapor Tarihi: ${sdf.format(Date())}")
            appendLine("║ Kapsam: Son $days Gün")
            appendLine("╠═════════════════════════════════════════════════════════════╣")
            appendLine("║                    ÖZET İSTATİSTİKLER                       ║")
            appendLine("╠═════════════════════════════════════════════════════════════╣")
            appendLine("║ Toplam Tehdit Engellendi: ${totals.totalThreatsBlocked}")
            appendLine("║   • Bildirimler: ${totals.notificationsBlocked}")
            appendLine("║   • Aramalar: ${totals.callsBlocked}")
            appendLine("║   • SMS: ${totals.smsQuarantined}")
            appendLine("║   • URL: ${totals.urlsBlocked}")
            appendLine("╠═════════════════════════════════════════════════════════════╣")
            appendLine("║                    GÜNLÜK DETAY                             ║")
            appendLine("╠═════════════════════════════════════════════════════════════╣")
            
            // Sorting the date strings works chronologically because yyyy-MM-dd sorts lexically in
            // date order; take(7) keeps the newest seven days.
            stats.sortedByDescending { it.date }.take(7).forEach { day ->
                val threats = day.notificationsBlocked + day.callsBlocked + day.smsQuarantined + day.urlsBlocked
                appendLine("║ ${day.date}: $threats tehdit (Skor: ${day.protectionScore}/100)")
            }
            
            appendLine("╚═════════════════════════════════════════════════════════════╝")
        }
    }

    /**
     * Export report as CSV.
     */
    suspend fun exportReportAsCsv(days: Int = 30): String = withContext(Dispatchers.IO) {
        val stats = protectionStatsDao.getRecentStats(days).first()
        
        buildString {
            // Column order in this header must stay in step with the fields written for each row
            // below.
            appendLine("Tarih,Bildirim Tarama,Bildirim Engel,Arama Tarama,Arama Engel,SMS Tarama,SMS Karantina,URL Analiz,URL Engel,Skor")
            stats.forEach { day ->
                val score = calculateDayScore(day)
                // The score is recomputed from the entity with calculateDayScore, giving the same
                // value createDailyReport would.
                appendLine("${day.date},${day.notificationsScanned},${day.notificationsBlocked},${day.callsScreened},${day.callsBlocked},${day.smsScanned},${day.smsQuarantined},${day.urlsAnalyzed},${day.urlsBlocked},$score")
            }
        }
    }

    // =================================================================
    // HELPER METHODS
    // =================================================================

    private fun createDailyReport(stats: ProtectionStatsEntity): DailyReport {
        return DailyReport(
            date = stats.date,
            notificationsScanned = stats.notificationsScanned,
            notificationsBlocked = stats.notificationsBlocked,
            callsScreened = stats.callsScreened,
            callsBlocked = stats.callsBlocked,
            smsScanned = stats.smsScanned,
            smsQuarantined = stats.smsQuarantined,
            urlsAnalyzed = stats.urlsAnalyzed,
            urlsBlocked = stats.urlsBlocked,
            vpnTrafficBlocked = stats.vpnTrafficBlocked,
            protectionScore = calculateDayScore(stats)
        )
    }

    private fun createEmptyDailyReport(date: String): DailyReport {
        // Positional order follows DailyReport: eight zero counts, vpnTrafficBlocked 0, then
        // protectionScore 100.
        return DailyReport(date, 0, 0, 0, 0, 0, 0, 0, 0, 0, 100)
    }

    /**
     * Scores activity rather than threats: each channel that scanned at least one item adds 25.
     * For example, notifications and SMS scanned but no calls or URLs gives 50; coerceIn only
     * bounds the result, which is already 0–100.
     */
    private fun calculateDayScore(stats: ProtectionStatsEntity): Int {
        // Higher score = more protection active
        var score = 0
        if (stats.notificationsScanned > 0) score += 25
        if (stats.callsScreened > 0) score += 25
        if (stats.smsScanned > 0) score += 25
        if (stats.urlsAnalyzed > 0) score += 25
        return score.coerceIn(0, 100)
    }

    /**
     * Every sum is over all given reports, so an empty list yields all zeros.
     */
    private fun calculateTotals(stats: List<DailyReport>): ReportTotals {
        return ReportTotals(
            totalThreatsBlocked = stats.sumOf { 
                it.notificationsBlocked + it.callsBlocked + it.smsQuarantined + it.urlsBlocked 
            },
            notificationsBlocked = stats.sumOf { it.notificationsBlocked },
            callsBlocked = stats.sumOf { it.callsBlocked },
            smsQuarantined = stats.sumOf { it.smsQuarantined },
            urlsBlocked = stats.sumOf { it.urlsBlocked }
        )
    }

    private fun calculateTrends(current: ReportTotals, previous: ReportTotals): ReportTrends {
        fun percentChange(curr: Int, prev: Int): Float {
            // Worked values: 15 versus 10 gives 50.0, 5 versus 10 gives -50.0, 0 versus 0 gives 0,
            // and 3 versus 0 gives 100.
            if (prev == 0) return if (curr == 0) 0f else 100f
            return ((curr - prev).toFloat() / prev) * 100
        }
        
        return ReportTrends(
            threatsVsLastWeek = percentChange(current.totalThreatsBlocked, previous.totalThreatsBlocked),
            notificationsVsLastWeek = percentChange(current.notificationsBlocked, previous.notificationsBlocked),
            callsVsLastWeek = percentChange(current.callsBlocked, previous.callsBlocked),
            smsVsLastWeek = percentChange(current.smsQuarantined, previous.smsQuarantined)
        )
    }

    /**
     * Merges three sources into one ranking: phishing alerts and blocked calls each become a
     * single entry with a fixed risk level, and quarantined items become one entry per type.
     */
    private suspend fun getTopThreats(days: Int): List<ThreatEntry> = withContext(Dispatchers.IO) {
        val threats = mutableListOf<ThreatEntry>()
        
        // Phishing alerts
        val phishingCount = phishingAlertDao.getAlertCountSince(
            System.currentTimeMillis() - days.toLong() * 24 * 60 * 60 * 1000
        ).first()
        if (phishingCount > 0) {
            threats.add(ThreatEntry("Phishing URL", phishingCount, RiskLevel.CRITICAL, null))
        }
        
        // Blocked calls
        val callsBlocked = blockedCallDao.getBlockedCountSince(System.currentTimeMillis() - days.toLong() * 24 * 60 * 60 * 1000).first()
        if (callsBlocked > 0) {
            threats.add(ThreatEntry("Engellenen Arama", callsBlocked, RiskLevel.HIGH, null))
        }
        
        // Quarantined items by type
        val quarantined = quarantinedItemDao.getAllItems().first()
            .filter { it.timestamp > System.currentTimeMillis() - days.toLong() * 24 * 60 * 60 * 1000 }
        
        // Each group holds at least one item, so maxOf does not throw; it picks the highest level
        // by RiskLevel's natural ordering.
        quarantined.groupBy { it.type }.forEach { (type, items) ->
            threats.add(ThreatEntry(type.name, items.size, items.maxOf { it.riskLevel }, null))
        }
        
        // sortedByDescending is stable, so entries with equal counts keep their insertion order:
        // phishing, then calls, then quarantine types.
        threats.sortedByDescending { it.count }.take(10)
    }

    suspend fun getTopBlockedDomains(limit: Int = 10): List<DomainEntry> = withContext(Dispatchers.IO) {
        // Alerts whose URLs reduce to the same host are counted together, and the groups are
        // ranked by that count.
        phishingAlertDao.getAllAlerts().first()
            .groupBy { extractDomain(it.url) }
            .map { (domain, alerts) ->
                DomainEntry(domain, alerts.size, alerts.maxOfOrNull { it.detectedAt } ?: 0L)
            }
            .sortedByDescending { it.blockedCount }
            .take(limit)
    }

    suspend fun getTopBlockedNumbers(limit: Int = 10): List<PhoneEntry> = withContext(Dispatchers.IO) {
        // Groups by the exact phoneNumber string, so differently formatted copies of one number
        // are counted separately.
        blockedCallDao.getAllBlockedCalls().first()
            .groupBy { it.phoneNumber }
            .map { (number, calls) ->
                PhoneEntry(number, calls.size, calls.firstOrNull()?.callerName, calls.maxOfOrNull { it.callTime } ?: 0L)
            }
            .sortedByDescending { it.blockedCount }
            .take(limit)
    }

    private fun extractDomain(url: String): String {
        return try {
            url.lowercase()
                .removePrefix("http://")
                .removePrefix("https://")
                .removePrefix("www.")
                .substringBefore("/")
                .substringBefore("?")
        } catch (e: Exception) {
            url
        }
    }

    private fun calculateScoreBreakdown(stats: List<ProtectionStatsEntity>): ScoreBreakdown {
        return ScoreBreakdown(
            notificationScore = if (stats.any { it.notificationsScanned > 0 }) 25 else 0,
            callScore = if (stats.any { it.callsScreened > 0 }) 25 else 0,
            smsScore = if (stats.any { it.smsScanned > 0 }) 25 else 0,
            urlScore = if (stats.any { it.urlsAnalyzed > 0 }) 25 else 0
        )
    }

    private fun calculatePeriodStats(stats: List<ProtectionStatsEntity>): PeriodStats {
        // With no rows, the average would divide by zero, so a zeroed result is returned first.
        if (stats.isEmpty()) return PeriodStats(0, 0f, null, 0)
        
        val dailyTotals = stats.map { 
            it.date to it.notificationsBlocked + it.callsBlocked + it.smsQuarantined + it.urlsBlocked 
        }
        val total = dailyTotals.sumOf { it.second }
        // On ties, maxByOrNull keeps the first maximal row in the DAO's order.
        val peak = dailyTotals.maxByOrNull { it.second }
        
        return PeriodStats(
            totalBlocked = total,
            averageDaily = total.toFloat() / stats.size,
            peakDay = peak?.first,
            peakCount = peak?.second ?: 0
        )
    }

    /**
     * Get protection score (0-100).
     */
    suspend fun getProtectionScore(): Int = withContext(Dispatchers.IO) {
        // This runs the full overview, including its DAO reads, just to obtain the score.
        val overview = getProtectionOverview()
        overview.protectionScore
    }
}
