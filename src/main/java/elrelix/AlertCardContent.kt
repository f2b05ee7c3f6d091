/*
 * Draws one alert entry as a row: a warning icon on a faint square of the alert color, a one-line
 * message with its age beneath it, and a risk-level badge at the far end. The class is itself a
 * composable function of a ColumnScope, so an instance can be invoked wherever such a content
 * lambda is expected, and all it shows comes from its four constructor values.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.rentaria.elrelix.engine.RiskLevel

class AlertCardContent(
    val color: Color,
    val riskLevel: RiskLevel,
    val message: String,
    val timestamp: Long
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Icon backdrop: the alert color at 10% alpha behind a 24dp icon, which is centred in
            // a 44dp rounded square.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(color.copy(alpha = 0.1f), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = color
                )
            }
            Spacer(modifier = Modifier.width(14.dp))
            // Weight 1 gives this column all the width left after the icon and spacer, which
            // pushes the badge to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                // Messages over 35 characters are cut to 35 plus three dots, so a 40-character
                // message shows as 38 characters; the ellipsis overflow still clips if even that
                // is too wide for one line.
                Text(
                    text = message.take(35) + if (message.length > 35) "..." else "",
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(modifier = Modifier.height(4.dp))
                
                // The age is read from the clock only when this composes, so it changes only on
                // recomposition. Integer division truncates: a difference of 5,400,000 ms gives 90
                // minutes, 1 hour and 0 days.
                val diff = System.currentTimeMillis() - timestamp
                val minutes = diff / 1000 / 60
                val hours = minutes / 60
                val days = hours / 24
                
                // Branches run from the finest unit up, so 90 minutes reaches the hours branch and
                // shows 1 hour. A timestamp in the future gives a negative difference and lands in
                // the first branch.
                val timeStr = when {
                    minutes < 1 -> "Şimdi"
                    minutes < 60 -> "$minutes dk önce"
                    hours < 24 -> "$hours saat önce"
                    else -> "$days gün önce"
                }
                
                Text(
                    text = timeStr,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            RiskLevelBadge(riskLevel)
        }
    }
}
