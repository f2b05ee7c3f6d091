/*
 * Renders one stored phishing alert as Compose UI, packaged as a class that wraps a
 * PhishingAlertEntity and acts as a composable function of a ColumnScope. When invoked, it reads
 * the alert's risk level, source, URL, detection time and blocked flag and lays them out top to
 * bottom. The icon tint comes from the risk level, and a relative time label is computed from
 * System.currentTimeMillis() during composition.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.rentaria.elrelix.data.entity.PhishingAlertEntity
import com.rentaria.elrelix.engine.RiskLevel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Content of a phishing alert card: source and risk badge, the URL, and the
 * time since detection with a marker when the alert was blocked.
 */
class PhishingAlertCardContent(@JvmField val alert: PhishingAlertEntity) : @Composable (ColumnScope) -> Unit {

    /**
     * Draws the card body as one column: a header row (icon, source, risk badge), the URL, and a
     * footer row (time since detection, optional blocked badge).
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            // Header row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon and source row
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // CRITICAL maps to the error colour and HIGH to the warning colour; every
                    // other level falls through to the safe colour.
                    val tint = when (alert.riskLevel) {
                        RiskLevel.CRITICAL -> AppColors.error
                        RiskLevel.HIGH -> AppColors.warning
                        else -> AppColors.safe
                    }
                    // The null contentDescription treats the icon as decorative, since the source
                    // text beside it carries the meaning.
                    Icon(imageVector = Icons.Filled.Warning, contentDescription = null, tint = tint)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = alert.source,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // SpaceBetween in the header row pushes this badge to the far end, away from the
                // icon and source group.
                RiskLevelBadge(alert.riskLevel)
            }

            // URL
            Spacer(modifier = Modifier.height(8.dp))
            // Long URLs are capped at two lines instead of growing the card.
            Text(text = alert.url, maxLines = 2, style = MaterialTheme.typography.labelSmall)
            Spacer(modifier = Modifier.height(8.dp))

            // Footer row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Relative detection time
                val detectedAt = alert.detectedAt
                // Truncating integer division gives whole minutes, for example 150000 ms elapsed
                // gives 2. Hours and days truncate again, so 1500 minutes gives 25 hours and then
                // 1 day. A detectedAt in the future gives a negative value, which lands in the
                // first branch.
                val minutes = (System.currentTimeMillis() - detectedAt) / 60000
                val hours = minutes / 60
                val days = hours / 24
                // Branches are tested in order, and the first one that fits wins. For example, 90
                // minutes fails the minute check but gives hours of 1, so the hour text is shown.
                // Ages of seven days or more switch to an absolute date.
                val timeAgo: String = if (minutes < 1L) {
                    "\u015eimdi"
                } else if (minutes < 60L) {
                    "$minutes dakika \u00f6nce"
                } else if (hours < 24L) {
                    "$hours saat \u00f6nce"
                } else if (days < 7L) {
                    "$days g\u00fcn \u00f6nce"
                } else {
                    // Shows day and abbreviated month in the Turkish locale and the default time
                    // zone, with no year. A new formatter is built on every composition that
                    // reaches this branch.
                    SimpleDateFormat("dd MMM", Locale("tr")).format(Date(detectedAt))
                }
                Text(
                    text = timeAgo,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodySmall
                )
                // Without the blocked flag, the footer holds only the time text at its start.
                if (alert.wasBlocked) {
                    // The badge background is the danger colour at 20% alpha, while its text uses
                    // the same colour at full strength.
                    Surface(shape = RoundedCornerShape(4.dp), color = AppColors.danger.copy(alpha = 0.2f)) {
                        Text(
                            text = "Engellendi",
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                            color = AppColors.danger,
                            style = MaterialTheme.typography.labelSmall,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}
