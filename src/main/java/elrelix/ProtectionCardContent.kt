/*
 * Composable card body: a padded, full-width column holding a row with a 40dp rounded icon tile
 * and a 12dp round dot, and a one-line title under that row. The single highlighted flag decides
 * every color. When it is true, the tile is the accent at 0.2 alpha, the icon and title use the
 * full accent, and the dot uses AppColors.activeIndicator. When it is false, all three use
 * inactive colors from AppTheme.colorScheme. The cardScope receiver is never read.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class ProtectionCardContent(
    val highlighted: Boolean,
    val accentColor: Color,
    val title: String,
    val icon: ImageVector,
) : @Composable CardScope.() -> Unit {
    @Composable
    override fun invoke(cardScope: CardScope) {
        // Shared by the column and the row
        val arrangement = Arrangement.SpaceBetween
        // In the column, SpaceBetween puts the row at the top and the title at the bottom, but it
        // only opens a gap when the column gets more height than its children need.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = arrangement,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = arrangement,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            color = if (highlighted) accentColor.copy(alpha = 0.2f) else AppTheme.colorScheme.inactiveContainer,
                            shape = RoundedCornerShape(12.dp),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = if (highlighted) accentColor else AppTheme.colorScheme.inactiveContent,
                    )
                }

                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .background(
                            color = if (highlighted) AppColors.activeIndicator else AppTheme.colorScheme.inactiveIndicator,
                            shape = CircleShape,
                        ),
                )
            }

            Text(
                text = title,
                color = if (highlighted) accentColor else AppTheme.colorScheme.inactiveContent,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.cardTitle,
            )
        }
    }
}
