/*
 * Compose UI tests for the library, training, quiz and kid academy screens, run against
 * MainActivity in Robolectric at a fixed screen size. The empty compose rule attaches to whatever
 * activity launchMain starts, and that scenario is stored so signOut can close it. Each test
 * starts signed in and onboarded and ends with both flags cleared. Screens are reached by tapping
 * through the bottom bar, or by swapping the activity's content for the nav host at a given route.
 * The waitForText and scrollTo helpers absorb asynchronous loading and content that starts off
 * screen.
 */
package com.rentaria.elrelix.learn

import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.SemanticsMatcher
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import com.rentaria.elrelix.MainActivity
import com.rentaria.elrelix.TestSupport
import elrelix.NavHostContent
import elrelix.headingColor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A fixed screen size keeps the same items on and off screen in every run, so the scrollTo calls
 * stay valid.
 */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class LearnScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    // Statics outlive a test class here. A class that leaves its activity open with its screen still
    // writing state (HomeScreensTest, LinkInspectorTest) can strand Compose's global snapshot manager:
    // its apply step was queued on a looper Robolectric has reset since, so state written outside a
    // composition is never applied and Compose never reports idle. This observer applies such writes
    // on the main looper meanwhile; the activity of these tests is closed after each.
    private var applyWrites: ObserverHandle? = null

    @Before
    fun signIn() {
        // The flag merges a burst of writes into a single posted apply, instead of one message per
        // write.
        val pending = AtomicBoolean(false)
        val main = Handler(Looper.getMainLooper())
        applyWrites = Snapshot.registerGlobalWriteObserver {
            // Only the write that flips the flag from false to true posts work. The flag is
            // cleared before applying, so a write made during the apply schedules another.
            if (pending.compareAndSet(false, true)) main.post { pending.set(false); Snapshot.sendApplyNotifications() }
        }
        // Every test in this class needs the main screens of a signed-in, onboarded user.
        TestSupport.signedInAndOnboarded()
    }

    @After
    fun signOut() = runBlocking {
        scenario?.close()
        applyWrites?.dispose()
        TestSupport.settings.setLoggedIn(false)
        TestSupport.settings.setOnboardingCompleted(false)
    }

    private fun launchMain() = TestSupport.launchMain().also { scenario = it }

    /**
     * This waits up to 10 s until at least one semantics node carries the text, so it does not
     * fail while the screen is still loading.
     */
    private fun ComposeTestRule.waitForText(text: String) =
        waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * waitForIdle lets the list finish composing first. onNode then requires exactly one
     * vertically scrollable node and scrolls it until the target is composed.
     */
    private fun ComposeTestRule.scrollTo(text: String) {
        waitForIdle()
        onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performScrollToNode(hasText(text))
    }

    /** Training as the user opens it: the library's card "Eğitimlere Git". */
    private fun openTraining() {
        launchMain()
        rule.waitForText("Kütüphane")
        rule.onNodeWithText("Kütüphane").performClick()
        rule.waitForText("📚 Güvenlik Kütüphanesi")
        rule.scrollTo("Eğitimlere Git ➡️")
        rule.onNodeWithText("Eğitimlere Git ➡️").performClick()
    }

    // The kid home is where a child's phone starts (FamilyShieldTest): MainActivity is started, then
    // shows the app's nav graph (NavHostContent) at that route.
    private fun openRoute(route: String) {
        // The main screen must be up before its content is replaced, so the test waits for the
        // bottom bar's "Kütüphane" label.
        val scenario = launchMain()
        rule.waitForText("Kütüphane")
        scenario.onActivity { activity: MainActivity ->
            activity.setContent { NavHostContent(rememberNavController(), route, activity) }
        }
    }

    @Test
    fun libraryListsCategoriesFindsAGuideAndMarksItReadAndFavourite() {
        val scenario = launchMain()
        rule.waitForText("Kütüphane")
        rule.onNodeWithText("Kütüphane").performClick()
        rule.waitForText("📚 Güvenlik Kütüphanesi")
        // Typing "swap" is expected to match three guides.
        rule.onNode(hasSetTextAction()).performTextInput("swap")
        rule.waitForText("3 sonuç bulundu")
        // The typed text is drawn in the screen's text colour, readable on its dark background.
        val layouts = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list with the field's current text layout,
        // which exposes the style the typed text is drawn with.
        rule.onNode(hasSetTextAction()).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        assertEquals(headingColor, layouts.single().layoutInput.style.color)
        rule.onNodeWithText("SIM Swap Saldırısı").performClick()
        rule.waitForText("Telefon numaranız çalınabilir")
        rule.onNodeWithText("• Operatör PIN'i belirleyerek koruma sağlayın").assertExists()
        rule.onNodeWithText("📖 İlgili Rehberler").assertExists()
        rule.onNodeWithText("İki Faktörlü Doğrulama (2FA) Rehberi").assertExists()

        // The guide is marked both read and favourite, so it should later appear in both
        // start-page sections.
        rule.onNodeWithText("Okundu olarak işaretle").performClick()
        rule.onNodeWithText("☆ Favorilere ekle").performClick()
        rule.waitForText("✓ Okundu")
        rule.onNodeWithText("★ Favorilerde").assertExists()

        // Back closes the guide, back again clears the search: the start page lists the categories,
        // and the guide under both the favourites and the guides read.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // The first back press leaves the guide and returns to the search results.
        rule.waitForText("3 sonuç bulundu")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("📚 Güvenlik Kütüphanesi")
        rule.scrollTo("Oltalama")
        rule.scrollTo("Çocuk Güvenliği")
        rule.scrollTo("❤️ Favorilerim")
        rule.scrollTo("✅ Okuduklarım")
        // The guide must be listed at least twice, once under favourites and once under read
        // guides; the message reports the actual count.
        rule.onAllNodes(hasText("SIM Swap Saldırısı")).fetchSemanticsNodes().size.let { assert(it >= 2) { "listed $it times" } }
    }

    @Test
    fun trainingShowsProgressAndCoursesAndWatchedLessonsMoveIt() {
        openTraining()
        // Before any lesson is watched, the overall counter reads "0 / 9"; finishing one course
        // must move it to "1 / 9".
        rule.waitForText("0 / 9")
        rule.scrollTo("Siber Acil Durum Müdahale")
        rule.onNodeWithText("0/4 video").assertExists()
        rule.onNodeWithText("Siber Acil Durum Müdahale").performClick()
        rule.waitForText("1. Hesabım Hacklendi - Acil Eylem Planı")
        rule.scrollTo("1. Hesabım Hacklendi - Acil Eylem Planı")
        rule.onNodeWithText("1. Hesabım Hacklendi - Acil Eylem Planı").performClick()
        // Tapping a lesson marks it watched, so the course card's count moves from 0/4 to 1/4.
        rule.waitForText("1/4 video")
        rule.onNodeWithText("✓ İzlendi").assertExists()
        // The remaining three lessons are tapped in order, which completes all four.
        listOf("2. Kimlik Hırsızlığı Mağduru Olduğunuzda", "3. Fidye Yazılımı Saldırısında Ne Yapmalı?", "4. Siber Suç İhbarı Rehberi").forEach {
            rule.scrollTo(it)
            rule.onNodeWithText(it).performClick()
        }
        rule.waitForText("4/4 video")
        rule.scrollTo("İlerlemeniz")
        rule.waitForText("1 / 9")
    }

    @Test
    fun quizScoresARightAndAWrongAnswer() {
        openTraining()
        rule.waitForText("Teste Başla")
        rule.onNodeWithText("Teste Başla").performClick()
        rule.waitForText("Soru 1 / 10")
        // This answer is the correct one for question 1, so the tally becomes one right and none
        // wrong.
        rule.onNodeWithText("E-postayı silerim ve bankanın resmi sitesinden giriş yaparım").performClick()
        rule.waitForText("✅ Doğru!")
        rule.onNodeWithText("Doğru: 1 • Yanlış: 0").assertExists()
        rule.scrollTo("Sonraki Soru")
        rule.onNodeWithText("Sonraki Soru").performClick()
        rule.waitForText("Soru 2 / 10")
        // A wrong answer shows the correct one in the feedback and adds to the wrong count.
        rule.onNodeWithText("Evet, Akbank yazdığı için güvenilir").performClick()
        rule.waitForText("❌ Yanlış. Doğru cevap: Hayır, .tk uzantısı ve resmi olmayan domain tehlike işareti")
        rule.scrollTo("Doğru: 1 • Yanlış: 1")
    }

    @Test
    fun kidAcademyCountsARightAndAWrongAnswerAndExplains() {
        // The kid home is reached through the route rather than through the parent screens.
        openRoute("kid/home")
        rule.waitForText("🎓 Güvenlik Akademisi'ne Git")
        rule.onNodeWithText("🎓 Güvenlik Akademisi'ne Git").performClick()
        rule.waitForText("🎓 Güvenlik Akademisi")
        // Stars start at 0; a right answer adds 10, and the wrong answer afterwards leaves the
        // total at 10.
        rule.onNodeWithText("⭐ 0").assertExists()
        rule.onNodeWithText("⛔ Sahte").performClick()
        rule.waitForText("🎉 Doğru bildin! +10 ⭐")
        rule.onNodeWithText("⭐ 10").assertExists()
        rule.onNodeWithText("Bu mesaj sahte.").assertExists()
        rule.onNodeWithText("Sonraki Mesaj ➡️").performClick()

        rule.waitForText("Kargonuz bugün 14:00-18:00 arası teslim edilecektir. Kapıcıda olabilir. -MNG Kargo")
        rule.onNodeWithText("⛔ Sahte").performClick()
        rule.waitForText("❌ Yanlış cevap")
        rule.onNodeWithText("Bu mesaj gerçek.").assertExists()
        rule.onNodeWithText("Gerçek kargo bildirimleri saat aralığı verir, ek ödeme istemez, link içermez.").assertExists()
        rule.onNodeWithText("⭐ 10").assertExists()
    }
}
