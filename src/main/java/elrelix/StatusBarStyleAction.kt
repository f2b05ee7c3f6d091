package elrelix

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

class StatusBarStyleAction(
    val view: View,
    val colorScheme: ColorScheme,
    val darkTheme: Boolean,
) : () -> Unit {
    override operator fun invoke() {
        // The cast requires the view's context to be an Activity and throws otherwise.
        val window = (view.context as Activity).window
        window.statusBarColor = colorScheme.background.toArgb()
        // Light status bars, with dark icons, are requested only for a light theme.
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !darkTheme
    }
}
