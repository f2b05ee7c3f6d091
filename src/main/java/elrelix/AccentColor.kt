package elrelix

import androidx.compose.ui.graphics.Color

// The app's accent (EmailVerificationScreen.kt declares the same value and is not built on this
// branch): drop this file once that one is built.
val AccentColor = Color(0xFF00D9FF)
