/*
 * Runs the threat-intelligence sync through the app's one-time request on the testing WorkManager,
 * and tests the scoring function directly. requestSync enqueues the work, finds the unfinished run
 * of the unique work, marks its constraints as met through the test driver, and polls until it
 * finishes. The sync test serves two reports from a local feed, checks the worker's output and the
 * stored rows, and then makes every feed fail to check that nothing already stored is lost. The
 * scoring test traces the source weights and the ordering.
 */
package com.rentaria.elrelix.sec

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.OnlineThreatFetcher
import com.rentaria.elrelix.data.ThreatNumberDatabase
import com.rentaria.elrelix.sec.SecTestSupport.base
import com.rentaria.elrelix.sync.ThreatSyncManager
import elrelix.ThreatCategory
import elrelix.ThreatReport
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The threat-intelligence sync, requested as the app requests it, against feeds on 127.0.0.1.
 * The test puts the testing WorkManager in place of the one the manifest starts.
 */
@RunWith(RobolectricTestRunner::class)
class ThreatSyncTest {

    /** The app's one-time sync request, run once its network constraint is met; returns the finished work. */
    private fun requestSync(): WorkInfo {
        TestSupport.app.requestThreatSync()
        val workManager = WorkManager.getInstance(TestSupport.app)
        // Earlier runs of the same unique work stay in the list as finished, so the first
        // unfinished one is the run just requested.
        val id = workManager.getWorkInfosForUniqueWork("threat_one_time_sync").get().first { !it.state.isFinished }.id
        // Without this, the network constraint keeps the work enqueued under the test driver.
        WorkManagerTestInitHelper.getTestDriver(TestSupport.app)!!.setAllConstraintsMet(id)
        // Polls every 20 ms for up to 20 s; check throws with the last state if the work has not
        // finished by then.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            val info = workManager.getWorkInfoById(id).get()!!
            if (info.state.isFinished) return info
            check(System.currentTimeMillis() < end) { "sync still ${info.state}" }
            Thread.sleep(20)
        }
    }

    @After
    fun tearDown() {
        OnlineThreatFetcher.feedServer = null
    }

    @Test
    fun syncStoresFeedReportsAndAFailingFeedLeavesTheBuiltInData() {
        // Must run before requestSync, so WorkManager.getInstance returns this testing instance;
        // SynchronousExecutor runs the worker on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(TestSupport.app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        SecTestSupport.onlineNetwork()
        // Random hashes, so rows stored by other runs cannot satisfy the lookups below.
        val scam = "feed-" + UUID.randomUUID()
        val spam = "feed-" + UUID.randomUUID()
        // Captured by the handler; setting it later turns every response into 503 without
        // restarting the server.
        var failing = false
        // Only the Elrelix feed answers; the others (and every feed once failing) give 503.
        val server = SecTestSupport.localServer { exchange ->
            if (!failing && exchange.requestURI.path == "/threat-feed.example/v1/elrelix/threats/latest") {
                200 to """{"reports":[
                    {"phone_hash":"$scam","risk_score":90,"category":"scam","report_count":4,"verified":true},
                    {"phone_hash":"$spam","risk_score":60,"category":"spam","report_count":2}]}"""
            } else 503 to null
        }
        // Feed requests now go to this server; only the path checked above answers with data.
        OnlineThreatFetcher.feedServer = server.base
        val dao = TestSupport.app.database.spamReportDao()
        val pool = TestSupport.component.threatNumberDatabaseProvider.get() as ThreatNumberDatabase
        try {
            val result = requestSync()
            assertEquals(WorkInfo.State.SUCCEEDED, result.state)
            // Both feed reports count as added.
            assertEquals(2, result.outputData.getInt("threats_added", -1))
            val stored = runBlocking { dao.getByPhoneHash(scam) }!!
            // The stored row keeps the feed source, the risk score (90 at weight 1.0 stays 90) and
            // the category name.
            assertEquals("elrelix", stored.verificationSource)
            assertEquals(90, stored.severityScore)
            assertEquals(ThreatCategory.SCAM.name, stored.categories)

            failing = true
            val again = requestSync()
            assertEquals(WorkInfo.State.SUCCEEDED, again.state)
            // A run where every feed fails still succeeds, only with zero threats added.
            assertEquals(0, again.outputData.getInt("threats_added", -1))
            // The built-in Wangiri ranges and the stored reports stay.
            assertTrue(runBlocking { pool.lookupThreat("+2348012345678") }.isBlocked)
            assertTrue(runBlocking { dao.getByPhoneHash(spam) } != null)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun scoringWeighsSourcesAndOrdersByFinalScore() {
        // Only phone, source, risk, count and verified vary; the other ThreatReport fields are
        // fixed.
        fun report(phone: String, source: String, risk: Int, count: Int = 1, verified: Boolean = false) =
            ThreatReport(phone, risk, ThreatCategory.SCAM, count, 1L, source, "", "", "", verified)
        // Worked through: a is 80 × 0.75 = 60, b is 80 × 1.0 = 80, c is 80 × 0.5 = 40; severity is
        // this weighted base alone.
        val scored = ThreatSyncManager.scoreThreats(listOf(
            report("a", "whocalledme", 80),
            report("b", "elrelix", 80),
            report("c", "somewhere", 80, count = 30, verified = true),
        ))
        // Weighted base score: elrelix 1.0, whocalledme 0.75, unknown sources 0.5.
        assertEquals(mapOf("a" to 60, "b" to 80, "c" to 40), scored.associate { it.phone to it.severity })
        // Order follows the final score: 40 + 50 (30 reports, capped) + 20 (verified) leads.
        assertEquals(listOf("c", "b", "a"), scored.map { it.phone })
    }
}
