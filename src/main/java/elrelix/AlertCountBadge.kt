/*
 * Draws an alert count read from a State as bold text in the accent colour, padded to sit inside a
 * badge. Reading value here makes the text recompose whenever the count changes.
 */
package elrelix

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The count inside RecentAlertsItem's badge. */
@Composable
fun AlertCountBadge(alertCount: State<Int>) {
    Text(
        text = alertCount.value.toString(),
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        style = MaterialTheme.typography.labelMedium,
        fontWeight = FontWeight.Bold,
        color = AppColors.accent
    )
}
