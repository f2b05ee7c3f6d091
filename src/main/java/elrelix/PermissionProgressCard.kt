/*
 * Renders a permission status card from three values fixed at construction: a 140dp square with
 * two stacked canvases and a centered percent label, then a status line chosen by allGranted. The
 * content is an invoke operator declared as an extension on ColumnScope, so callers can only use
 * it inside a Column's content lambda. Inside, it lays out its own padded, centered Column. Apart
 * from the remembered draw objects, the card holds no state, so new values need a new instance.
 */
package elrelix

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * progress feeds only the arc and percent feeds only the label; nothing here links them, so
 * callers must pass matching values, such as 0.5f with 50.
 */
class PermissionProgressCard(
    val allGranted: Boolean,
    val progress: Float,
    val percent: Int
) {
    // Card content, called with the card's column scope as receiver.
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box children draw in order: the track canvas first, then the arc over it, then the
            // label column on top, all centered in the square.
            Box(
                modifier = Modifier.size(140.dp),
                contentAlignment = Alignment.Center
            ) {
                // Background track
                Canvas(
                    modifier = Modifier.fillMaxSize(),
                    onDraw = remember { ItemCounter(25) },
                )
                // Progress arc
                Canvas(
                    modifier = Modifier.fillMaxSize(),
                    onDraw = remember(progress) { ProgressArcDrawer(progress, 1) },
                )
                // The track's drawer is remembered with no key and so is built once, while the
                // arc's is keyed on progress and rebuilt only when progress changes.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // percent is shown unchanged with no clamping, so 120 displays as 120%.
                    Text(
                        text = "${percent}%",
                        color = Color.White,
                        fontSize = 36.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "tamamlandı",
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 12.sp
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // This branch depends only on allGranted, so a card at 100 percent with allGranted
            // false still shows the orange prompt.
            if (allGranted) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // A null contentDescription leaves the icon out of accessibility, since the
                    // text beside it carries the meaning.
                    Icon(
                        imageVector = Icons.Filled.CheckCircle,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFF00E676)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Tüm gerekli izinler verildi",
                        color = Color(0xFF00E676),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            } else {
                Text(
                    text = "Tam koruma için izin verin",
                    color = Color(0xFFFFA726),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
