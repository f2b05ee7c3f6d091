package com.rentaria.elrelix

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.view.drawToBitmap
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README "Start"): Robolectric creates the application from the manifest and
 * launches MainActivity, with the "destination" extra when -Ddestination=... is given; then the
 * texts of the shown screen are printed and a PNG of it is written to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val scenario = TestSupport.launchMain(System.getProperty("destination")?.takeIf { it.isNotBlank() })
        rule.waitForIdle()
        Thread.sleep(500)
        rule.waitForIdle()
        val texts = rule.onAllNodes(androidx.compose.ui.test.hasText("", substring = true), useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        println("=== Screen texts ===")
        texts.forEach { println(it) }
        val png = File(System.getProperty("startScreenPng", "target/start-screen.png"))
        png.parentFile?.mkdirs()
        scenario.onActivity { activity ->
            val bitmap = activity.window.decorView.rootView.drawToBitmap()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("=== Screenshot: ${png.absolutePath} ===")
    }
}
