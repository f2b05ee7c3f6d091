/*
 * Tests for the caller-ID analyzer and the privacy compliance manager, both taken from the test
 * component's providers, as the app's callers would take them. The analysis helper starts an
 * analysis, then polls the same call until the cached answer becomes a FULL result. One test
 * counts requests to a local lookup server with consent off and on. Another feeds scam reports and
 * a safe mark before analysing. The last walks consent, retention, region, deletion and export in
 * order. tearDown puts the shared API base back and revokes consents, so no test inherits
 * another's state.
 */
package com.rentaria.elrelix.sec

import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.engine.callerid.AnalysisType
import com.rentaria.elrelix.engine.callerid.OnlinePhoneLookupService
import com.rentaria.elrelix.engine.callerid.PrivacyComplianceManager
import com.rentaria.elrelix.engine.callerid.PrivacyRegulation
import com.rentaria.elrelix.engine.callerid.DeletionRequestStatus
import com.rentaria.elrelix.engine.callerid.RealTimeAnalysisResult
import com.rentaria.elrelix.engine.callerid.RealTimeCallAnalyzer
import com.rentaria.elrelix.sec.SecTestSupport.base
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The caller-level engines, taken from the Hilt graph as their callers would. */
@RunWith(RobolectricTestRunner::class)
class CallerIdTest {
    /**
     * Captured when the instance is created, before any test changes it; ELRELIX_API_BASE is
     * mutable shared state that tearDown restores from this copy.
     */
    private val defaultApiBase = OnlinePhoneLookupService.ELRELIX_API_BASE
    /**
     * A getter, so every use asks the provider again and casts to the concrete type for its
     * constants and methods.
     */
    private val privacy get() = TestSupport.component.privacyComplianceManagerProvider.get() as PrivacyComplianceManager
    private val analyzer get() = TestSupport.component.realTimeCallAnalyzerProvider.get() as RealTimeCallAnalyzer

    @After
    fun tearDown() {
        OnlinePhoneLookupService.ELRELIX_API_BASE = defaultApiBase
        // Revoking here keeps a consent granted by one test, such as online lookup, from changing
        // the analysis path of the next.
        runBlocking { privacy.revokeAllConsents() }
    }

    /** The quick answer comes at once; the full one replaces it in the cache when the background analysis ends. */
    private fun analyzeIncomingCall(number: String): RealTimeAnalysisResult {
        // This first call only starts the background analysis; its result is discarded because it
        // may still be the quick answer.
        runBlocking { analyzer.analyzeIncomingCall(number, enableOnlineLookup = true) }
        // A 10 s deadline with 20 ms pauses allows about 500 polls before the helper gives up.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            val result = runBlocking { analyzer.analyzeIncomingCall(number, enableOnlineLookup = true) }
            // Only a FULL result carries the detailedResult that the tests unwrap with !!.
            if (result.analysisType == AnalysisType.FULL) return result
            Thread.sleep(20)
        }
        throw AssertionError("no full analysis for $number")
    }

    @Test
    fun analysedCallAsksTheLookupServerOnlyWithConsent() {
        SecTestSupport.onlineNetwork()
        val lookups = AtomicInteger()
        val server = SecTestSupport.localServer { exchange ->
            if (exchange.requestURI.path == "/v1/phone/lookup") {
                lookups.incrementAndGet()
                200 to """{"name":"Kargo Firması","spam_score":10,"confidence":0.9}"""
            } else 404 to null
        }
        // The lookup is expected under /v1/phone/lookup, so the base ends in /v1 and the handler
        // counts only that path.
        OnlinePhoneLookupService.ELRELIX_API_BASE = server.base + "/v1"
        try {
            runBlocking { privacy.setConsent(PrivacyComplianceManager.CONSENT_ONLINE_LOOKUP, false) }
            // With consent off, the full analysis must finish without a lookup, and the server
            // must see no request.
            val offline = analyzeIncomingCall("0532 765 43 98")
            assertFalse(offline.detailedResult!!.metadata.onlineLookupUsed)
            assertEquals(0, lookups.get())

            runBlocking { privacy.setConsent(PrivacyComplianceManager.CONSENT_ONLINE_LOOKUP, true) }
            // A different number from the offline case, so the cached result of that analysis
            // cannot answer this one.
            val online = analyzeIncomingCall("0532 987 65 01")
            assertTrue(online.detailedResult!!.metadata.onlineLookupUsed)
            // Exactly one request, even though the helper calls the analyzer several times while
            // polling.
            assertEquals(1, lookups.get())
        } finally {
            // Stopped in finally with no delay, so a failed assertion does not leave the server
            // bound to its port.
            server.stop(0)
        }
    }

    @Test
    fun reportsAndSafeMarksOfTheAnalyzerCountInTheEnginesAnalysis() {
        val number = "0533 217 86 52"
        runBlocking {
            // Reports use the spaced local form and the safe mark uses the +90 form, yet the
            // crowdsourced counts must come out as 3 scam and 1 safe for the same number.
            repeat(3) { analyzer.reportNumber(number, "scam") }
            analyzer.markAsSafe("+905332178652")
        }
        val result = analyzeIncomingCall(number)
        val crowd = result.detailedResult!!.analysisDetails.crowdsourcedResult
        assertEquals(3 to 1, crowd.scamReports to crowd.safeReports)
        assertTrue("Dolandırıcılık Raporu" in result.warnings)
    }

    @Test
    fun privacyConsentsRetentionRegionDeletionAndExport(): Unit = runBlocking {
        // Starts from no consents, so only the map below decides what is allowed.
        privacy.revokeAllConsents()
        // Only online lookup is in the map; analytics, left out, must read as not allowed.
        privacy.setAllConsents(mapOf(PrivacyComplianceManager.CONSENT_ONLINE_LOOKUP to true))
        assertTrue(privacy.isOnlineLookupAllowed())
        assertFalse(privacy.isAnalyticsAllowed())

        // A request for 10 days is below the minimum, so the stored value is raised to
        // MINIMUM_DATA_RETENTION_DAYS.
        privacy.setDataRetentionDays(10)
        assertEquals(PrivacyComplianceManager.MINIMUM_DATA_RETENTION_DAYS, privacy.getDataRetentionDays())
        privacy.setUserRegion("DE")
        assertEquals(listOf(PrivacyRegulation.GDPR), privacy.getApplicableRegulations())

        // A new deletion request is PENDING with 30 days left; cancelling it leaves no status at
        // all.
        assertEquals(DeletionRequestStatus.PENDING, privacy.requestDataDeletion().status)
        assertEquals(30, privacy.getDataDeletionStatus()!!.daysRemaining)
        privacy.cancelDataDeletionRequest()
        assertNull(privacy.getDataDeletionStatus())

        val export = privacy.exportUserData()
        assertEquals("DE", export.region)
        assertEquals(true, export.consents[PrivacyComplianceManager.CONSENT_ONLINE_LOOKUP])
        // The export shows the raised retention of 30 days, not the 10 that was requested.
        assertEquals(30L, export.dataRetentionDays)

        privacy.revokeAllConsents()
        assertFalse(privacy.isOnlineLookupAllowed())
    }
}
