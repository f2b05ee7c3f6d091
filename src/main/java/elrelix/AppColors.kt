package elrelix

import androidx.compose.ui.graphics.Color

/** The app's named colours, as the screens read them. */
object AppColors {
    /** Badges and highlights (the teal of the protection card). */
    val accent = Color(0xFF00BFA5)

    /** The training progress bar runs from primary to secondary. */
    val primary = ElrelixPrimary
    val secondary = ElrelixSecondary
}
