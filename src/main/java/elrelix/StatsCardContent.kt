/*
 * Composable content for a stats card. It fills the available space with a linear gradient from
 * the given colors, insets it by 16dp, and stacks an icon at the top with a title and subtitle at
 * the bottom. The values are captured at construction and read each time the lambda is invoked.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class StatsCardContent(
    val `$gradientColors`: List<Color>,
    val `$icon`: ImageVector,
    val `$title`: String,
    val `$subtitle`: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(it: ColumnScope) {
        // The background is applied before the padding, so the gradient covers the full box,
        // including the 16dp inset.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = Brush.linearGradient(colors = `$gradientColors`))
                .padding(all = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // SpaceBetween pushes the icon to the top edge and the text column to the bottom edge.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // The null content description leaves this icon without an accessibility label;
                // its 80% white tint matches the subtitle's.
                Icon(
                    imageVector = `$icon`,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White.copy(alpha = 0.8f)
                )
                // Groups the title and subtitle so SpaceBetween treats them as a single child.
                Column {
                    Text(
                        text = `$title`,
                        style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold,
                        color = Color.White
                    )
                    // The subtitle is limited to one line and ends in an ellipsis when it is too
                    // long.
                    Text(
                        text = `$subtitle`,
                        style = MaterialTheme.typography.labelSmall, maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = Color.White.copy(alpha = 0.8f)
                    )
                }

            }
        }

    }
}
