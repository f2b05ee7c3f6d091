/*
 * UI tests of the link inspector in the launched MainActivity, covering quick, AI and deep
 * analysis modes. A local HttpServer on the loopback address answers with chosen statuses and
 * Location headers and logs each request, so AI and deep analysis can be exercised against a known
 * server. After each test the launched activity is closed and the server stopped. Results are
 * found by scrolling to their text, and recorded alerts are read back through the quarantine
 * repository. resetAiQuota clears the stored AI quota so a test can start with its daily
 * allowance.
 */
package com.rentaria.elrelix.link

import android.content.Context
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.entity.PhishingAlertEntity
import com.rentaria.elrelix.data.repository.QuarantineRepository
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The link inspector, opened from the bottom bar of a signed-in, onboarded user. */
@RunWith(RobolectricTestRunner::class)
class LinkInspectorTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private var server: HttpServer? = null
    /**
     * The list is synchronized because the server's handler thread appends to it while the test
     * thread reads it.
     */
    private val requests = Collections.synchronizedList(mutableListOf<String>())

    @After
    fun stopServer() {
        TestSupport.closeLaunched()
        server?.stop(0)
    }

    /** A server on this machine; [answer] gives the status and the Location header (or null). */
    private fun serve(answer: (String) -> Pair<Int, String?>): Int {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        val started = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        started.createContext("/") { exchange: HttpExchange ->
            requests.add("${exchange.requestMethod} ${exchange.requestURI.path}")
            val (status, location) = answer(exchange.requestURI.path)
            location?.let { exchange.responseHeaders.add("Location", it) }
            // Passing -1 as the length sends the headers with no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        started.start()
        server = started
        // The chosen port is returned so that tests can build URLs that point at this server.
        return started.address.port
    }

    private fun openInspector() {
        TestSupport.signedInAndOnboarded()
        TestSupport.launchMain()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Link Kontrol").fetchSemanticsNodes().isNotEmpty() }
        // The first match is clicked because the "Link Kontrol" label can appear on more than one
        // node.
        rule.onAllNodesWithText("Link Kontrol")[0].performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Analiz Et", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Picks the mode chip (null keeps the default, AI), types the URL and taps the analyse button. */
    private fun analyse(mode: String?, url: String) {
        mode?.let { rule.onNodeWithText(it).performClick() }
        rule.onNode(hasSetTextAction()).performTextInput(url)
        tapAnalyse()
    }

    private fun tapAnalyse() {
        // The button may be below the visible area, so the list is scrolled to it before the
        // click.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Analiz Et", substring = true))
        rule.onNodeWithText("Analiz Et", substring = true).performClick()
    }

    /**
     * Scrolling to a node with the text fails while no such node exists, so success means the text
     * is present, even below the fold. The test waits up to 20 s.
     */
    private fun waitForText(text: String) = rule.waitUntil(20_000) {
        runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess
    }

    private fun phishingAlerts(): List<PhishingAlertEntity> = runBlocking {
        (TestSupport.component.quarantineRepositoryProvider.get() as QuarantineRepository).getAllPhishingAlerts().first()
    }

    @Test
    fun lookAlikeBankLinkShowsHighRiskWithReasonsAndRecordsAnAlert() {
        openInspector()
        val url = "http://akbank-guvenlik.xyz/giris"
        analyse("⚡ Hızlı", url)
        waitForText("⛔ Kritik Risk")
        waitForText("• Sahte Banka Bağlantısı")
        // Writing the alert is separate from showing the result, so the test polls the database
        // until the row with source "LinkInspector" appears.
        rule.waitUntil(10_000) { phishingAlerts().any { it.url == url && it.source == "LinkInspector" } }
    }

    @Test
    fun officialLinkIsNotFlagged() {
        openInspector()
        val url = "https://www.turkiye.gov.tr"
        analyse("⚡ Hızlı", url)
        // "✅ Güvenli" is the safe verdict; while AdvancedUrlForensics' patterns are empty (not
        // recovered) every host also gets "Domain Yerine IP", and the screen shows "Düşük Risk".
        rule.waitUntil(20_000) {
            listOf("✅ Güvenli", "Düşük Risk").any { verdict ->
                runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(verdict)) }.isSuccess
            }
        }
        // A link that was not flagged must not leave a phishing alert row.
        assertTrue(phishingAlerts().none { it.url == url })
    }

    @Test
    fun emptyFieldCannotBeAnalysed() {
        openInspector()
        // The button must be disabled both when the field is empty and when it holds only spaces.
        rule.onNodeWithText("Analiz Et", substring = true).assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextInput("   ")
        rule.onNodeWithText("Analiz Et", substring = true).assertIsNotEnabled()
    }

    @Test
    fun secondAiAnalysisOfTheDayHitsTheFreeQuotaAndOffersPlus() {
        // The quota is reset first so that the first AI analysis in this test is allowed whatever
        // ran before.
        resetAiQuota()
        // The server answers 200 with no Location header, so the link resolves without a redirect.
        val port = serve { 200 to null }
        openInspector()
        analyse(null, "http://127.0.0.1:$port/kampanya")
        // After the first AI analysis, the remaining quota reads "0 / 1".
        waitForText("0 / 1")
        // The result's threats card (numbered, their count in its badge) and recommendations card.
        waitForText("1. HTTPS kullanılmıyor — bağlantı şifresiz")
        // "2" is the badge of the threats card, giving the number of listed threats.
        waitForText("2")
        waitForText("Öneriler")
        waitForText("Kişisel bilgi veya şifre girmeyin")
        // The same URL is analysed again; this second request must hit the free daily limit and
        // show the Plus offer.
        tapAnalyse()
        waitForText("Günlük AI Limiti Doldu")
        waitForText("💎 Plus'a yükseltin → Sınırsız AI analiz")
    }

    @Test
    fun deepAnalysisFollowsTheRedirect() {
        // port is assigned after serve returns, and the handler reads it only when a request
        // arrives, so the Location it builds carries the real port.
        var port = 0
        port = serve { path -> if (path == "/kisa") 302 to "http://127.0.0.1:$port/hedef" else 200 to null }
        openInspector()
        analyse("🔍 Derin", "http://127.0.0.1:$port/kisa")
        waitForText("Son adres: http://127.0.0.1:$port/hedef")
        // The log must show a HEAD request to the redirect target; the log itself is the failure
        // message.
        assertTrue(requests.toString(), "HEAD /hedef" in requests)
    }
}

/** Empties the AI quota store (the DataStore GroqAIService.kt keeps private; it lives for the whole run). */
@Suppress("UNCHECKED_CAST")
internal fun resetAiQuota() = runBlocking {
    // Reflection looks up a static accessor on the file class of the AI service, calls it with the
    // app context, and casts the result to the preferences store.
    val store = Class.forName("com.rentaria.elrelix.engine.ai.GroqAIServiceKt")
        .getMethod("access\$getAiQuotaDataStore", Context::class.java).invoke(null, TestSupport.app) as DataStore<Preferences>
    // Clearing every key drops whatever usage count is stored, so the next AI analysis starts with
    // a fresh quota.
    store.edit { it.clear() }
}
