/*
 * Checks the registration form under Robolectric on a fixed screen size. The submit button must
 * stay disabled while the password fails the strength rule or the two password fields differ, and
 * no Firebase user may appear. Each legal-text link must open the legal route and come back with
 * the typed name still in place. Every test starts from what resetAccount leaves. Each test then
 * calls rule.openLogin, and the second test also uses the navigation controller that openLogin
 * returns.
 */
package com.rentaria.elrelix.account

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The qualifiers fix the screen at 411 by 891 dp, so the long form lays out the same way on each
 * run and performScrollTo reaches the same nodes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountRulesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Runs before every test, so no account state from an earlier test changes what openLogin
     * shows.
     */
    @Before
    fun setUp() = resetAccount()

    @Test
    fun registrationRefusesAWeakPasswordAndTwoDifferentPasswords() {
        rule.openLogin()
        rule.onNodeWithText("Hemen Katılın").performScrollTo().performClick()
        rule.waitForText("Dijital Kalkanınıza Katılın")
        val email = newEmail()
        rule.onNodeWithText("Ad Soyad").performTextInput("Ayşe Yılmaz")
        rule.onNodeWithText("E-posta").performTextInput(email)
        // Clicks the first three toggleable nodes in tree order, using repeat's counter as the
        // index, so the later checks on the submit button turn on the password fields.
        repeat(3) { rule.onAllNodes(isToggleable())[it].performScrollTo().performClick() }

        // Weak: 8 characters without an upper-case letter or a digit.
        rule.onNodeWithText("Şifre").performScrollTo().performTextInput("abcdefgh")
        // The repeat field gets the same weak value, so a mismatch cannot be what keeps the button
        // off in this step.
        rule.onNodeWithText("Şifre Tekrar").performScrollTo().performTextInput("abcdefgh")
        rule.onNodeWithText("Şifre gücü: Zayıf").assertExists()
        rule.onNodeWithText("Şifre en az 8 karakter olmalı; büyük harf, küçük harf ve rakam içermelidir").assertExists()
        rule.onNodeWithText("Korumaya Başla").performScrollTo().assertIsNotEnabled()

        // Strong, but typed differently the second time.
        rule.onNodeWithText("Şifre").performScrollTo().performTextReplacement("Guvenli123")
        rule.onNodeWithText("Şifre Tekrar").performScrollTo().performTextReplacement("Guvenli124")
        // The strength label now reads strong while the mismatch message shows, so each check
        // holds the button off on its own.
        rule.onNodeWithText("Şifre gücü: Güçlü").assertExists()
        rule.onNodeWithText("Şifreler eşleşmiyor").assertExists()
        rule.onNodeWithText("Korumaya Başla").performScrollTo().assertIsNotEnabled()
        // A refused form must not have created or signed in any Firebase user.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun theRegistrationLinksOpenEachLegalTextAndBackKeepsTheForm() {
        val (_, nav) = rule.openLogin()
        rule.onNodeWithText("Hemen Katılın").performScrollTo().performClick()
        rule.waitForText("Dijital Kalkanınıza Katılın")
        rule.onNodeWithText("Ad Soyad").performTextInput("Ayşe Yılmaz")
        listOf("KVKK Aydınlatma Metni", "Gizlilik Politikası", "Kullanıcı Sözleşmesi").forEach { title ->
            rule.onNodeWithText(title).performScrollTo().performClick()
            rule.waitForText("Devam etmek için lütfen metni sonuna kadar okuyun")
            // All three links lead to one route template, and only the documentType argument
            // differs.
            assertTrue(nav.currentDestination?.route == "legal/{documentType}")
            rule.onNodeWithText(title).assertExists()
            // Going back must restore the registration screen, and the name typed before the first
            // link must still be in its field after each round trip.
            rule.onNodeWithContentDescription("Geri").performClick()
            rule.waitForText("Dijital Kalkanınıza Katılın")
            rule.onNodeWithText("Ayşe Yılmaz").assertExists()
        }
    }
}
