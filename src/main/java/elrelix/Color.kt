package elrelix

import androidx.compose.ui.graphics.Color

// Brand colours of the app theme (ThemeKt.kt).
val ElrelixPrimary = Color(0xFF00897B)
val ElrelixSecondary = Color(0xFF1E88E5)
val Pink80 = Color(0xFFEFB8C8)
val ElrelixError = Color(0xFFD32F2F)

// Dark scheme: dark background with light text.
val ElrelixBg = Color(0xFF101418)
val ElrelixSurface = Color(0xFF1C2228)
val ElrelixTextPrimary = Color(0xFFF1F4F6)
val ElrelixTextSecondary = Color(0xFFB0BAC2)

// Light scheme: light background with dark text.
val ElrelixBgLight = Color(0xFFF7F9FA)
val ElrelixSurfaceLight = Color(0xFFE6ECEF)
val ElrelixTextPrimaryLight = Color(0xFF101418)
val ElrelixTextSecondaryLight = Color(0xFF4A555E)
