/*
 * Draws a fixed text label in white at 50 percent alpha and 14sp, supplied as button content
 * through the invoke operator.
 */
package elrelix

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

private class TextButtonLabelLambda {
    @Composable
    operator fun invoke(buttonScope: ButtonScope) {
        Text(
            text = "Vazgeç",
            color = Color.White.copy(alpha = 0.5f),
            fontSize = 14.sp,
        )
    }
}
