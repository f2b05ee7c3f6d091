package com.rentaria.elrelix

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun newUserStartsAtThePermissionGate() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is ElrelixApplication)
        rule.waitUntil(10_000) { rule.onAllNodes(androidx.compose.ui.test.hasText("İzinler")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("İzinler").assertExists()
    }
}
