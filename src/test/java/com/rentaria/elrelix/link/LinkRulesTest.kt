/*
 * Non-UI tests of the rules behind the link inspector. They cover the risk engine's quick URL
 * reasons, the deep analyzer's domain checks and redirect limit, the AI service's daily quota for
 * free and Plus users, and the size and order of the view model's history. Each dependency comes
 * from the app's component providers and is cast to its concrete type. The redirect test runs its
 * own loopback server, and the quota test puts the subscription and the quota store back in a
 * finally block.
 */
package com.rentaria.elrelix.link

import android.os.Looper
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.premium.FeatureGate
import com.rentaria.elrelix.data.premium.PremiumRepository
import com.rentaria.elrelix.data.repository.QuarantineRepository
import com.rentaria.elrelix.engine.ReasonCode
import com.rentaria.elrelix.engine.RiskEngine
import com.rentaria.elrelix.engine.ai.GroqAIService
import com.rentaria.elrelix.engine.link.DeepLinkAnalyzer
import com.rentaria.elrelix.ui.viewmodel.LinkInspectorViewModel
import com.sun.net.httpserver.HttpServer
import elrelix.AnalysisMode
import elrelix.SubscriptionStatus
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the link inspector rests on: the quick and deep checks, the AI quota, the history. */
@RunWith(RobolectricTestRunner::class)
class LinkRulesTest {
    /**
     * The getter re-reads TestSupport.component on every access.
     */
    private val c get() = TestSupport.component

    @Test
    fun quickCheckNamesLookAlikesAndSparesOfficialDomains() {
        val engine = c.riskEngineProvider.get() as RiskEngine
        // The helper returns only the reason codes from the quick analysis.
        fun reasons(url: String) = engine.analyzeUrl(url).reasonCodes
        assertTrue(ReasonCode.FAKE_BANK_LINK in reasons("http://garanti-bonus.xyz/giris"))
        assertTrue(ReasonCode.GOVERNMENT_IMPERSONATION in reasons("https://edevlet-odeme.com/borc"))
        assertTrue(ReasonCode.TYPOSQUATTING in reasons("https://g00gle-hesap.com"))
        assertTrue(ReasonCode.SUSPICIOUS_SHORTENER in reasons("https://bit.ly/3xKampanya"))
        // The official government domain must be neither risky nor flagged as impersonation,
        // unlike the look-alike above; the failure message lists the reason codes it got.
        val official = engine.analyzeUrl("https://www.turkiye.gov.tr")
        assertFalse(official.reasonCodes.toString(), official.isRisky)
        assertTrue(ReasonCode.GOVERNMENT_IMPERSONATION !in official.reasonCodes)
    }

    @Test
    fun deepCheckScoresTheDomainAndFollowsAtMostTenRedirects() = runBlocking {
        val analyzer = c.deepLinkAnalyzerProvider.get() as DeepLinkAnalyzer
        // Without a scheme no connection is made: only the domain checks run.
        assertEquals(DeepLinkAnalyzer.RiskLevel.SAFE, analyzer.analyzeUrl("akbank.com.tr").riskLevel)
        // A misspelt bank name is expected to be classed as typosquatting.
        assertTrue(DeepLinkAnalyzer.ThreatCategory.TYPOSQUATTING in analyzer.analyzeUrl("akbenk-giris.com").categories)
        // A local server that redirects for ever: the chain stops at ten hops and is suspicious.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val hop = exchange.requestURI.path.removePrefix("/").toInt()
            exchange.responseHeaders.add("Location", "/${hop + 1}")
            exchange.sendResponseHeaders(302, -1)
            exchange.close()
        }
        server.start()
        try {
            val result = analyzer.analyzeUrl("http://127.0.0.1:${server.address.port}/0")
            // The chain lists the ten followed locations, "/1" through "/10", and does not include
            // the starting "/0".
            assertEquals((1..10).map { "/$it" }, result.details.redirectChain)
            assertTrue(DeepLinkAnalyzer.ThreatCategory.SUSPICIOUS_REDIRECT in result.categories)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aiQuotaIsOneADayForFreeUsersAndUnlimitedFromPlus() = runBlocking {
        val ai = c.groqAIServiceProvider.get() as GroqAIService
        val premium = c.premiumRepositoryProvider.get() as PremiumRepository
        // The quota is reset so that this free user's single daily analysis is still available.
        resetAiQuota()
        try {
            ai.analyzeUrl("https://ornek-site.com/kampanya")
            // A free user gets one AI analysis a day, so the first call leaves 0.
            assertEquals(0, ai.remainingQuota())
            // An expiry of Long.MAX_VALUE keeps the Plus subscription active for the whole test.
            premium.saveSubscription(SubscriptionStatus.PLUS, "test", Long.MAX_VALUE)
            ai.analyzeUrl("https://ornek-site.com/kampanya")
            // While Plus is active, calls do not use up the quota, and remainingQuota reports
            // Int.MAX_VALUE.
            assertEquals(Int.MAX_VALUE, ai.remainingQuota())
            premium.saveSubscription(SubscriptionStatus.FREE, "", 0L)
            // Back on the free plan, the earlier use still counts, so the third call throws
            // QuotaExceededException.
            assertTrue(runCatching { ai.analyzeUrl("https://ornek-site.com/kampanya") }.exceptionOrNull() is GroqAIService.QuotaExceededException)
        } finally {
            // The free plan and an empty quota are restored even if an assertion fails, so later
            // tests start clean.
            premium.saveSubscription(SubscriptionStatus.FREE, "", 0L)
            resetAiQuota()
        }
    }

    @Test
    fun historyKeepsTheLatestTwentyAnalysesNewestFirst() {
        // The view model is built directly from the component's providers, without any screen.
        val vm = LinkInspectorViewModel(
            c.riskEngineProvider.get() as RiskEngine, c.deepLinkAnalyzerProvider.get() as DeepLinkAnalyzer,
            c.quarantineRepositoryProvider.get() as QuarantineRepository, c.groqAIServiceProvider.get() as GroqAIService, c.featureGateProvider.get() as FeatureGate,
        )
        vm.setAnalysisMode(AnalysisMode.QUICK)
        // Twenty-one quick analyses are run, and the main looper is idled after each so that one
        // finishes before the next URL is set.
        for (i in 1..21) {
            vm.updateUrl("https://site$i.com.tr")
            vm.startAnalysis()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val history = vm.analysisHistory.value
        // The history is capped at 20, so site1 is dropped; the newest, site21, is first and site2
        // is last.
        assertEquals(20, history.size)
        assertEquals("https://site21.com.tr", history.first().url)
        assertEquals("https://site2.com.tr", history.last().url)
    }
}
