package elrelix

import androidx.compose.ui.graphics.Color

// Start colours of the protection card's gradient (AnimatedProtectionCardContent).
val amoledDeepBlack = Color(0xFF000000)
val amoledWarningAmber = Color(0xFFFFA000)
