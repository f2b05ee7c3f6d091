/*
 * Tests ReportRepository against rows written straight into the Room tables: the weekly totals and
 * week-over-week trends, the text and CSV exports, the protection score, and the ranking of
 * blocked numbers. The same clear step runs before and after every test, so rows never carry into
 * another test's sums. Dates come from daysAgo in the yyyy-MM-dd form that keys each stats row.
 */
package com.rentaria.elrelix.ai

import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.entity.BlockedCallEntity
import com.rentaria.elrelix.data.entity.ProtectionStatsEntity
import com.rentaria.elrelix.data.repository.ReportRepository
import com.rentaria.elrelix.engine.RiskLevel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reports and export: ReportRepository as the Hilt graph builds it, over rows the test inserts. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    private val db get() = TestSupport.app.database
    private val reports get() = TestSupport.component.reportRepositoryProvider.get() as ReportRepository

    /**
     * Counts back n calendar days from now in the default time zone: n = 0 is today, and n = 13 is
     * the oldest row of the previous week.
     */
    private fun daysAgo(n: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -n)
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
    }

    /**
     * Runs both before and after each test, so the tables are empty at the start even if an
     * earlier class left rows behind.
     */
    @Before
    @After
    fun clear() = runBlocking {
        db.protectionStatsDao().deleteAll()
        db.blockedCallDao().deleteAll()
    }

    @Test
    fun weeklyReportCountsInsertedRowsAndTrendAndExportsHoldThem() = runBlocking {
        // This week: 3 threats a day (notification, call, SMS); the week before: 2 notifications a day.
        for (n in 0..6) db.protectionStatsDao().insert(ProtectionStatsEntity(daysAgo(n), notificationsScanned = 10,
            notificationsBlocked = 1, callsScreened = 2, callsBlocked = 1, smsScanned = 5, smsQuarantined = 1))
        for (n in 7..13) db.protectionStatsDao().insert(ProtectionStatsEntity(daysAgo(n), notificationsScanned = 10,
            notificationsBlocked = 2))

        val week = reports.getWeeklyReport()
        assertEquals(7, week.dailyStats.size)
        assertEquals(21, week.totals.totalThreatsBlocked)
        assertEquals(7, week.totals.callsBlocked)
        // Threats go from 14 to 21, which is +50%. Notifications go from 14 to 7, which is -50%.
        // Calls go from 0 to 7 and report 100, not an infinite rise.
        assertEquals(50f, week.trends.threatsVsLastWeek)
        assertEquals(-50f, week.trends.notificationsVsLastWeek)
        assertEquals(100f, week.trends.callsVsLastWeek)

        val text = reports.exportReportAsText(30)
        // A 30-day export spans both weeks, so the total is 21 + 14 = 35.
        assertTrue(text, text.contains("Toplam Tehdit Engellendi: 35"))
        assertTrue(text, text.contains("║ ${daysAgo(0)}: 3 tehdit (Skor: 75/100)"))

        val csv = reports.exportReportAsCsv(30).lines().filter { it.isNotEmpty() }
        // Fourteen day rows plus one more non-empty line.
        assertEquals(15, csv.size)
        assertTrue(csv.contains("${daysAgo(0)},10,1,2,1,5,1,0,0,75"))
        // Fields left unset in the entity come out as 0. This day, with only 2 notifications
        // blocked, scores 25, against 75 for today's row.
        assertTrue(csv.contains("${daysAgo(13)},10,2,0,0,0,0,0,0,25"))
    }

    @Test
    fun protectionScoreCountsChannelsScannedThisWeekAndBlockedNumbersRankByCount() = runBlocking {
        // With no rows at all, today's score is 100.
        assertEquals(100, reports.getTodayStats().protectionScore)
        db.protectionStatsDao().insert(ProtectionStatsEntity(daysAgo(1), notificationsScanned = 4, smsScanned = 2))
        // One day this week with notifications and SMS scanned, and nothing else, gives a score of
        // 50.
        assertEquals(50, reports.getProtectionScore())

        val call = BlockedCallEntity(phoneNumber = "05321112233", callerName = null, riskLevel = RiskLevel.HIGH,
            reasonCodes = "", confidence = 0.9f, action = "BLOCKED")
        db.blockedCallDao().insert(call)
        db.blockedCallDao().insert(call.copy(phoneNumber = "05429998877"))
        db.blockedCallDao().insert(call.copy(phoneNumber = "05429998877"))
        // The number with two blocked-call rows ranks ahead of the one with a single row.
        assertEquals(listOf("05429998877" to 2, "05321112233" to 1),
            reports.getTopBlockedNumbers().map { it.phoneNumber to it.blockedCount })
        val calls = reports.getWeeklyReport().topThreats.single { it.type == "Engellenen Arama" }
        // The weekly blocked-call entry counts all three rows, not the two distinct numbers.
        assertEquals(3, calls.count)
    }
}
