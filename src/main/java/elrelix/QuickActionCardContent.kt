/*
 * Draws the inside of a quick action card as a ColumnScope extension. A box fills the space with a
 * diagonal gradient built from the given colors. Inside 16dp of padding, a white 28dp icon sits at
 * the top, stacked above a white 13sp title.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Hızlı eylem kartı içeriği — ikon + başlık. Gradient arka plan. */
@Composable
fun ColumnScope.QuickActionCardContent(
    colors: List<Color>,
    icon: ImageVector,
    title: String,
) {
    // Background comes before padding in the modifier chain, so the gradient covers the full card
    // while the content is inset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(colors = colors.map { it.copy(alpha = 0.3f) })
            )
            .padding(16.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            // With a null contentDescription, the title text is the only label accessibility
            // services get.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(28.dp),
            )
            // No maxLines is set, so long titles wrap at a 16sp line height.
            Text(
                text = title,
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp,
            )
        }
    }
}
