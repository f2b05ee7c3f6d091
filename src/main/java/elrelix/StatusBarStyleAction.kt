package elrelix

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb

class StatusBarStyleAction(
    val view: View,
    val colorScheme: ColorScheme,
    val darkTheme: Boolean,
) : () -> Unit {
    override operator fun invoke() {
        // The cast requires the view's context to be an Activity and throws otherwise.
        val window = (view.context as Activity).window
        window.statusBarColor = colorScheme.background.toArgb()
        val insetsController =
            when {
                // The controller is chosen by API level; light status bars, with dark icons, are
                // requested only for a light theme.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> InsetsController30(window)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> InsetsController26(window)
                else -> InsetsController23(window)
            }
        insetsController.setLightStatusBars(!darkTheme)
    }
}
