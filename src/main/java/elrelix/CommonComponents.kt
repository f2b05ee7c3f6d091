/*
 * Holds two shared composables: a coloured badge for a risk level and a centred placeholder for
 * empty lists. The badge maps the level to a label and colour, then hands both to
 * RiskLevelBadgeContent inside a tinted rounded Surface.
 */
@file:JvmName("CommonComponentsKt")

package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.rentaria.elrelix.engine.RiskLevel

/** A small rounded label naming the risk level, in the level's colour on a 15% tint of it. */
@Composable
fun RiskLevelBadge(riskLevel: RiskLevel, modifier: Modifier = Modifier) {
    // The when covers every RiskLevel, so a level added to the enum stops compilation until it
    // gets a pair here; HIGH, for example, gives "YÜKSEK" with AppColors.highRisk.
    val (label, color) = when (riskLevel) {
        RiskLevel.CRITICAL -> "KRİTİK" to AppColors.criticalRisk
        RiskLevel.HIGH -> "YÜKSEK" to AppColors.highRisk
        RiskLevel.MEDIUM -> "ORTA" to AppColors.mediumRisk
        RiskLevel.LOW -> "DÜŞÜK" to AppColors.lowRisk
        RiskLevel.SAFE -> "GÜVENLİ" to AppColors.safe
    }
    Surface(modifier = modifier, shape = RoundedCornerShape(8.dp), color = color.copy(alpha = 0.15f)) {
        // The colour goes across as its packed value converted to Long, the form the content class
        // takes.
        CompiledContent(RiskLevelBadgeContent(label, color.value.toLong()))
    }
}

/** What a list shows when it has nothing: an icon, a title and a line of explanation, centred. */
@Composable
fun EmptyState(title: String, message: String, icon: ImageVector, modifier: Modifier = Modifier) {
    // fillMaxSize plus 32 dp of padding centres the group in all the space the caller gives.
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description and is drawn at 64 dp in the muted onSurfaceVariant
        // colour.
        Icon(icon, contentDescription = null, modifier = Modifier.size(64.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
        // Only the message is centre-aligned and muted; the title keeps the default alignment and
        // colour.
        Text(
            message,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
