/*
 * Drives the account flows through the real UI under Robolectric at a phone-sized screen. It
 * covers login with a wrong and then the right password, sign-in for an onboarded user,
 * registration with e-mail verification, a failed Google sign-in, password reset, accepting
 * agreements after login, and logout from settings. The shared helpers build each scenario. They
 * create an account with a random address, open the login screen by composing the navigation host
 * at the permission gate and firing its continue action, and wait for texts or routes while idling
 * the main looper. Assertions check both what the UI shows and what FirebaseAuth, Firestore and
 * the settings store hold afterwards.
 */
package com.rentaria.elrelix.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.rentaria.elrelix.MainActivity
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.data.repository.AuthRepository
import elrelix.ElrelixTheme
import elrelix.NavHostContent
import elrelix.NavigationAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** Auth stand-ins and DataStores outlive a test: every test starts signed out, not onboarded, with its own address. */
internal fun resetAccount() = runBlocking {
    // Firebase sign-out comes first, then the settings flags; runBlocking returns only after the
    // DataStore writes finish, so each test starts from that state.
    FirebaseAuth.getInstance().signOut()
    TestSupport.settings.logout()
    TestSupport.settings.setOnboardingCompleted(false)
}

/**
 * A getter, so every access goes through the component's provider rather than a field cached here.
 */
internal val authRepository: AuthRepository get() = TestSupport.component.authRepositoryProvider.get() as AuthRepository

internal fun newEmail() = "kullanici-${UUID.randomUUID().toString().take(8)}@ornek.com"

/** An existing account (users document written), signed out again; agreements as given. Returns its uid. */
internal fun existingAccount(email: String, password: String, agreementsAccepted: Boolean): String = runBlocking {
    // register leaves the new user signed in, and the !! fails the test at once if no user comes
    // back; sign-out follows, and acceptAgreements is then called with the one flag for all three
    // agreements.
    val uid = authRepository.register(email, password, "Ayşe Yılmaz").user!!.id
    FirebaseAuth.getInstance().signOut()
    authRepository.acceptAgreements(agreementsAccepted, agreementsAccepted, agreementsAccepted)
    uid
}

/**
 * Starts the app logged out and follows the startup flow to the login screen: the app's routes at
 * permission_gate, then what the gate does to lead on (NavigationAction 14).
 */
internal fun ComposeTestRule.openLogin(): Pair<ActivityScenario<MainActivity>, NavHostController> {
    val scenario = TestSupport.launchMain()
    lateinit var nav: NavHostController
    // setContent replaces MainActivity's own content with a NavHost starting at permission_gate,
    // so the test holds the NavHostController; nav is assigned during composition and read only
    // after waitForIdle.
    scenario.onActivity { activity ->
        activity.setContent {
            nav = rememberNavController()
            ElrelixTheme { NavHostContent(nav, "permission_gate", activity) }
        }
    }
    waitForIdle()
    // NavController calls must run on the main thread, hence runOnUiThread.
    runOnUiThread { NavigationAction(nav, 14).invoke() }
    waitForText("Tekrar Hoş Geldiniz")
    return scenario to nav
}

/** Waits for [condition], running the main looper in between (work resumed from other threads lands there). */
internal fun ComposeTestRule.waitFor(condition: () -> Boolean) =
    waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

/**
 * Matches the whole text unless substring is true; waitFor's 10-second limit applies.
 */
internal fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitFor { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

internal fun ComposeTestRule.login(email: String, password: String) {
    onNodeWithText("E-posta").performTextInput(email)
    onNodeWithText("Şifre").performTextInput(password)
    // The button is scrolled into view before the click, so the click lands on an on-screen node.
    onNodeWithText("Giriş Yap").performScrollTo().performClick()
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the agreement list and dashboard tiles fit
class AccountJobsTest {
    /**
     * An empty rule: the activity comes from launchMain inside each test, not from the rule.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun setUp() = resetAccount()

    @Test
    fun loginWithTheRightPasswordGoesOnAndAWrongOneShowsTheError() {
        val email = newEmail()
        val uid = existingAccount(email, "Guvenli123", agreementsAccepted = true)
        val users = FirebaseFirestore.getInstance().collection("users")
        // lastLoginAt is zeroed first, so the later check for a value above 0 proves this login
        // wrote it.
        users.document(uid).update("lastLoginAt", 0L)
        val (_, nav) = rule.openLogin()

        rule.login(email, "Yanlis123")
        rule.waitForText("Şifre yanlış")
        // After the wrong password the error shows and no Firebase user is signed in.
        assertNull(FirebaseAuth.getInstance().currentUser)

        // performTextReplacement replaces the wrong password instead of appending to it.
        rule.onNodeWithText("Şifre").performTextReplacement("Guvenli123")
        rule.onNodeWithText("Giriş Yap").performScrollTo().performClick()
        // This user has not finished onboarding, so the right password leads to the onboarding
        // route.
        rule.waitFor { nav.currentDestination?.route == "onboarding" }

        assertEquals(uid, FirebaseAuth.getInstance().currentUser!!.uid)
        // Marked logged in where the startup gate reads it, and the last login written.
        assertTrue(runBlocking { TestSupport.settings.isLoggedIn().first() })
        assertTrue(users.document(uid).get().result.getLong("lastLoginAt")!! > 0L)
    }

    @Test
    fun aUserWhoFinishedOnboardingGoesOnToTheDashboardAfterSignIn() {
        val email = newEmail()
        existingAccount(email, "Guvenli123", agreementsAccepted = true)
        // With onboarding marked complete before login, dashboard is the expected route instead of
        // onboarding.
        runBlocking { TestSupport.settings.completeOnboarding() }
        val (_, nav) = rule.openLogin()
        rule.login(email, "Guvenli123")
        rule.waitFor { nav.currentDestination?.route == "dashboard" }
    }

    @Test
    fun registrationCreatesTheAccountAndShowsTheVerificationCountdown() {
        rule.openLogin()
        // The login screen's link to registration; the registration heading confirms the switch.
        rule.onNodeWithText("Hemen Katılın").performScrollTo().performClick()
        rule.waitForText("Dijital Kalkanınıza Katılın")
        val email = newEmail()
        rule.onNodeWithText("Ad Soyad").performTextInput("Ayşe Yılmaz")
        rule.onNodeWithText("E-posta").performTextInput(email)
        rule.onNodeWithText("Telefon").performTextInput("05321234567")
        rule.onNodeWithText("Şifre").performScrollTo().performTextInput("Guvenli123")
        rule.onNodeWithText("Şifre Tekrar").performScrollTo().performTextInput("Guvenli123")
        // Every toggleable node is ticked in turn; each tick re-fetches the matching nodes and
        // takes the one at that index.
        rule.onAllNodes(isToggleable()).fetchSemanticsNodes().indices.forEach {
            rule.onAllNodes(isToggleable())[it].performScrollTo().performClick()
        }
        rule.onNodeWithText("Korumaya Başla").performScrollTo().performClick()

        rule.waitForText("E-postanızı Doğrulayın")
        // The resend label includes a running countdown, so the match uses only its opening text.
        rule.waitForText("Tekrar Gönder (", substring = true)
        rule.onNodeWithText(email).assertExists()
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("Ayşe Yılmaz", user.displayName)
        // The sent mail must include a verification message to this address.
        assertTrue(FirebaseAuth.getSentMail().any { it.type == "VERIFY_EMAIL" && it.email == email })
        val doc = FirebaseFirestore.getInstance().collection("users").document(user.uid).get().result
        assertEquals(email, doc.getString("email"))
    }

    @Test
    fun googleSignInWithoutAGoogleAccountShowsTheErrorToast() {
        val (scenario, _) = rule.openLogin()
        rule.onNodeWithText("Google ile Giriş Yap").performScrollTo().performClick()
        rule.waitForIdle()
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            // The started Google sign-in activity is answered with RESULT_OK and an empty Intent,
            // which carries no account; the app must show its failure toast and stay signed out.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        }
        rule.waitForIdle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Google ile giriş başarısız: "))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun passwordResetSendsTheMailAndSaysSo() {
        val email = newEmail()
        existingAccount(email, "Guvenli123", agreementsAccepted = true)
        rule.openLogin()
        rule.onNodeWithText("E-posta").performTextInput(email)
        // Only the e-mail field is filled; the expected message quotes that address.
        rule.onNodeWithText("Şifremi Unuttum").performClick()

        rule.waitForText("Şifre sıfırlama bağlantısı $email adresine gönderildi.")
        assertTrue(FirebaseAuth.getSentMail().any { it.type == "PASSWORD_RESET" && it.email == email })
    }

    @Test
    fun agreementsAreReadAndAcceptedAfterLogin() {
        val email = newEmail()
        existingAccount(email, "Guvenli123", agreementsAccepted = false)
        val (_, nav) = rule.openLogin()
        rule.login(email, "Guvenli123")
        rule.waitForText("Sözleşmeleri Onaylayın")

        // KVKK is read to the end in the viewer; the other two are ticked on the list.
        rule.onAllNodesWithText("Oku")[0].performClick()
        rule.waitForText("KİŞİSEL VERİLERİN", substring = true)
        // ScrollBy with a huge distance reaches the end in one step, since scrolling stops at the
        // bottom.
        rule.onNode(hasScrollAction()).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 1_000_000f) }
        rule.onNodeWithText("Okudum, Anladım").performClick()
        rule.waitForText("Sözleşmeleri Onaylayın")
        // Only indices 1 and 2 are ticked; the test expects the read in the viewer to have
        // accepted the first one.
        rule.onAllNodes(isToggleable())[1].performClick()
        rule.onAllNodes(isToggleable())[2].performClick()
        rule.onNodeWithText("Kabul Et ve Devam Et").performClick()
        rule.waitFor { nav.currentDestination?.route == "onboarding" }

        val agreements = runBlocking { authRepository.agreementsState.first() }
        assertTrue(agreements.allAccepted && agreements.kvkkAccepted && agreements.privacyPolicyAccepted && agreements.termsAccepted)
        // Locally the version must equal CURRENT_AGREEMENTS_VERSION, while the Firestore document
        // is checked against 1, so both checks pass only while that constant is 1.
        assertEquals(AuthRepository.CURRENT_AGREEMENTS_VERSION, agreements.version)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val doc = FirebaseFirestore.getInstance().collection("users").document(uid).get().result
        assertEquals(true, doc.getBoolean("agreementsAccepted"))
        assertEquals(1L, doc.getLong("agreementsVersion"))
    }

    @Test
    fun logoutFromSettingsReturnsToLogin() {
        val email = newEmail()
        existingAccount(email, "Guvenli123", agreementsAccepted = true)
        // Signing in directly and setting the flags lets MainActivity open straight past the
        // gates.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "Guvenli123")
        TestSupport.signedInAndOnboarded()
        TestSupport.launchMain()
        rule.waitForText("Ayarlar")
        rule.onNodeWithText("Ayarlar").performClick()
        rule.waitForText("Bildirimler")
        // "Çıkış Yap" lies further down the settings list, so the scrollable container is scrolled
        // to it first.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Çıkış Yap"))
        rule.onNodeWithText("Çıkış Yap").performClick()

        rule.waitForText("Tekrar Hoş Geldiniz")
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Logout must both sign out of Firebase and clear the logged-in flag that the startup gate
        // reads.
        assertFalse(runBlocking { TestSupport.settings.isLoggedIn().first() })
    }
}
