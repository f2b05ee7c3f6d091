package elrelix

import androidx.compose.material3.Typography

/** The app's type scale: Material 3's defaults. */
val Typography = Typography()
