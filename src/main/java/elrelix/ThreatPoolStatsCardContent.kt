/*
 * Renders a card body that shows six counts as labelled pills in two rows of three, under an
 * icon-and-title header and a caption. The class is itself a composable function that takes a
 * ColumnScope, so an instance can be passed where a card's content lambda is expected. All counts
 * are fixed when the instance is constructed, so new numbers mean building a new instance.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dataset
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Each count is shown verbatim via toString, so zero or negative values print as they are, with no
 * formatting or digit grouping.
 */
class ThreatPoolStatsCardContent(
    val wangiriCount: Int,
    val totalThreats: Int,
    val communityCount: Int,
    val autoBlockCount: Int,
    val userBlockCount: Int,
    val reportCount: Int) : @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(cardScope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative: its null contentDescription means accessibility services
                // skip it, and its tint comes from the shared AccentColor.
                Icon(imageVector = Icons.Filled.Dataset, contentDescription = null, tint = AccentColor)
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "Engellenen Numara Havuzu", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = "Havuz her gün 07:00'da internetten ve kullanıcı bildirimleriyle büyür.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            Spacer(modifier = Modifier.height(12.dp))
            // SpaceBetween pushes the first and last pills to the row edges, and Top alignment
            // keeps labels level when the pills differ in height.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                StatPill("🌍 Wangiri ülke", wangiriCount.toString())
                StatPill("🛡️ Toplam tehdit", totalThreats.toString())
                StatPill("📊 Topluluk", communityCount.toString())
            }
            Spacer(modifier = Modifier.height(10.dp))
            // This row uses the same arrangement as the first, but pills line up vertically across
            // the rows only when their widths match.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                StatPill("🚫 Oto-engel", autoBlockCount.toString())
                StatPill("👤 Senin engelin", userBlockCount.toString())
                StatPill("📨 Raporun", reportCount.toString())
            }
        }
    }
}
