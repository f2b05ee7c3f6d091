/*
 * Draws the inside of a resend-verification row: a refresh icon, an 8 dp gap and a label. The
 * shared countdown state sets the colour and text of each.
 */
package elrelix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ResendVerificationContent(
    private val resendCountdown: MutableIntState
) {

    @Composable
    fun RowScope.Content() {
        // The accent colour appears only when the countdown reads exactly zero. Any other value,
        // even a negative one, dims the icon and text to 30% white.
        val color = if (resendCountdown.intValue == 0) AccentColor else Color.White.copy(alpha = 0.3f)
        Icon(
            Icons.Outlined.Refresh,
            null,
            Modifier.size(18.dp),
            tint = color
        )
        Spacer(Modifier.width(8.dp))
        // A positive countdown shows the remaining seconds, e.g. 42 gives "Tekrar Gönder (42s)".
        // Zero or below shows the full resend label.
        val text = if (resendCountdown.intValue > 0) "Tekrar Gönder (" + resendCountdown.intValue + "s)" else "Doğrulama E-postasını Tekrar Gönder"
        Text(
            text,
            fontSize = 14.sp,
            color = if (resendCountdown.intValue == 0) AccentColor else Color.White.copy(alpha = 0.3f)
        )
    }
}
