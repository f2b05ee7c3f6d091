/*
 * Provides brand colors through a composition local. Its default is a fixed opaque color paired
 * with a 40%-alpha copy of that color.
 */
package elrelix

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

object ThemeColors {
    val LocalThemeColors = compositionLocalOf<BrandColors> {
        DefaultThemeColors
    }

    val DefaultThemeColors: BrandColors

    init {
        val color = Color(0xFF4286F4)
        DefaultThemeColors = BrandColors(color, color.copy(alpha = 0.4f))
    }
}
