/*
 * Renders a lazy-list header row with the recent-alerts title at the start and, when there are
 * alerts, a tinted rounded badge at the end. The count arrives as a State, and it is read inside
 * content, so the row recomposes whenever the count changes.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rentaria.elrelix.R

class RecentAlertsItem(val alertCount: State<Int>) {

    @Composable
    fun LazyItemScope.content() {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.home_recent_alerts),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            // A count of zero or below shows no badge at all, and SpaceBetween then leaves the
            // title as the only child at the start of the row.
            if (alertCount.value > 0) {
                // The badge background is the accent color at 10% alpha, which keeps the surface
                // faint behind the badge content.
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = AppColors.accent.copy(alpha = 0.1f)
                ) {
                    AlertCountBadge(alertCount)
                }
            }
        }
    }
}
