/*
 * Runs the onboarding flow both through the Compose screen and through the view model directly. It
 * checks that completion waits until the required consents are on, and that the result lands in
 * the onboarding shared preferences and in the settings repository. clearSettings reaches the
 * settings repository's private DataStore by reflection and wipes it. Each test calls it first,
 * and tearDown calls it again. The UI test signs the user in, pages to the consent step, ticks the
 * required items and watches the continue button. The view-model test drives acceptConsent and
 * completeOnboarding, then builds a second view model to prove the values were persisted.
 */
package com.rentaria.elrelix.onboarding

import android.content.Context
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.rentaria.elrelix.TestSupport
import com.rentaria.elrelix.TestSupport.eventually
import com.rentaria.elrelix.data.onboarding.OnboardingManager
import com.rentaria.elrelix.data.repository.SettingsRepository
import com.rentaria.elrelix.ui.viewmodel.OnboardingViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Empties the settings DataStore, which outlives each test's app (one sandbox for all tests). */
internal fun clearSettings() {
    runBlocking {
        // The repository keeps its DataStore in a private field named dataStore, so it is read by
        // reflection; if that field is renamed, getDeclaredField throws NoSuchFieldException and
        // every test that calls clearSettings fails.
        val field = SettingsRepository::class.java.getDeclaredField("dataStore").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(TestSupport.settings) as DataStore<Preferences>).edit { it.clear() }
    }
}

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A getter, so each access reads the onboarding SharedPreferences file again from the current
     * app instance.
     */
    private val prefs get() = TestSupport.app.getSharedPreferences("elrelix_onboarding", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        clearSettings()
    }

    @Test
    fun signedInUserPagesThroughAndFinishesOnceTheRequiredConsentsAreOn() {
        clearSettings()
        // The user is marked signed in before the activity starts, so the flow walked here is the
        // one a signed-in user gets.
        runBlocking { TestSupport.settings.setLoggedIn(true) }
        TestSupport.launchMain().use {
            rule.waitUntil(10_000) { rule.onAllNodes(androidx.compose.ui.test.hasText("Elrelix'e Hoş Geldiniz")).fetchSemanticsNodes().isNotEmpty() }
            // Five taps on the forward button move from the welcome page to the consent page,
            // which the next line checks by its title.
            repeat(5) { rule.onNodeWithText("İleri").performClick() }
            rule.onNodeWithText("Onaylar").assertExists()
            // With no consent ticked the continue button is disabled; after two of the three
            // required ones it is still disabled, and only the third enables it.
            rule.onNodeWithText("Devam Et").assertIsNotEnabled()
            rule.onNodeWithText("Kullanım Koşulları (Zorunlu)").performClick()
            rule.onNodeWithText("Gizlilik Politikası (Zorunlu)").performClick()
            rule.onNodeWithText("Devam Et").assertIsNotEnabled()
            rule.onNodeWithText("Yerel Veri İşleme Onayı (Zorunlu)").performClick()
            rule.onNodeWithText("Devam Et").assertIsEnabled().performClick()

            // Leaving the consent page is the sign that completion ran, so the stored flags are
            // checked only after it.
            rule.waitUntil(10_000) { rule.onAllNodes(androidx.compose.ui.test.hasText("Onaylar")).fetchSemanticsNodes().isEmpty() }
            assertTrue(prefs.getBoolean("onboarding_completed", false))
            // The default of true means this passes only if a false was actually written, since
            // marketing was never ticked.
            assertFalse(prefs.getBoolean("marketing_accepted", true))
            // Completion also reaches the settings repository, whose onboarding state flow now
            // reports completed.
            assertTrue(runBlocking { TestSupport.settings.onboardingState.first() }.completed)
        }
    }

    @Test
    fun consentsGateCompletionAndAreReadBackFromStorage() {
        clearSettings()
        // Built without any screen, from a fresh OnboardingManager over the same app context and
        // the shared settings repository.
        val vm = OnboardingViewModel(OnboardingManager(TestSupport.app), TestSupport.settings, TestSupport.app)
        vm.acceptConsent("terms", true)
        vm.acceptConsent("privacy", true)
        var completed = false
        vm.completeOnboarding { completed = true }
        // Runs pending main-looper work, so a completion callback that was going to fire would
        // have done so before the assertions.
        ShadowLooper.idleMainLooper()
        assertFalse(completed)
        // When completion is refused, not even a false value is written.
        assertFalse(prefs.contains("onboarding_completed"))

        // The optional marketing consent is not needed; taking a required one back turns it off.
        vm.acceptConsent("consent", true)
        // canProceed is recomputed on each acceptConsent call and read synchronously from uiState.
        assertTrue(vm.uiState.value.canProceed)
        vm.acceptConsent("privacy", false)
        assertFalse(vm.uiState.value.canProceed)
        vm.acceptConsent("privacy", true)
        vm.acceptConsent("marketing", true)
        vm.completeOnboarding { completed = true }
        // Completion finishes asynchronously, so the test polls until the callback has set the
        // flag.
        eventually { completed }
        assertTrue(completed)

        // A second view model reads the consents back from storage: all four ticked values,
        // marketing included, come back true and canProceed holds again.
        val reread = OnboardingViewModel(OnboardingManager(TestSupport.app), TestSupport.settings, TestSupport.app)
        assertEquals(mapOf("terms" to true, "privacy" to true, "consent" to true, "marketing" to true), reread.consentValues.value)
        assertTrue(reread.uiState.value.canProceed)
    }
}
