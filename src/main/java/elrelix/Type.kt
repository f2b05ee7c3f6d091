/*
 * Sets the app's Material 3 type scale, with every role in the default font family and all sizes
 * in sp. Display roles and headlineLarge are bold; the other headlines and titleLarge are
 * semi-bold; the smaller titles and all labels are medium; body text is normal.
 */
package elrelix

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * One TextStyle from plain numbers: style(16, Normal, 0.5, 24) is 16 sp text with 0.5 sp tracking
 * on a 24 sp line; a Double spacing allows displayLarge's -0.25.
 */
private fun style(size: Int, weight: FontWeight, spacing: Double, lineHeight: Int) = TextStyle(
    fontFamily = FontFamily.Default,
    fontWeight = weight,
    fontSize = size.sp,
    letterSpacing = spacing.sp,
    lineHeight = lineHeight.sp,
)

/** The app's type scale (compiled form: TypographyDefaults.typography). */
val Typography = Typography(
    displayLarge = style(57, FontWeight.Bold, -0.25, 64),
    displayMedium = style(45, FontWeight.Bold, 0.0, 52),
    displaySmall = style(36, FontWeight.Bold, 0.0, 44),
    headlineLarge = style(32, FontWeight.Bold, 0.0, 40),
    headlineMedium = style(28, FontWeight.SemiBold, 0.0, 36),
    headlineSmall = style(24, FontWeight.SemiBold, 0.0, 32),
    titleLarge = style(22, FontWeight.SemiBold, 0.0, 28),
    titleMedium = style(16, FontWeight.Medium, 0.15, 24),
    titleSmall = style(14, FontWeight.Medium, 0.1, 20),
    bodyLarge = style(16, FontWeight.Normal, 0.5, 24),
    bodyMedium = style(14, FontWeight.Normal, 0.25, 20),
    bodySmall = style(12, FontWeight.Normal, 0.4, 16),
    labelLarge = style(14, FontWeight.Medium, 0.1, 20),
    labelMedium = style(12, FontWeight.Medium, 0.5, 16),
    labelSmall = style(11, FontWeight.Medium, 0.5, 16),
)
