/*
 * Shows the AI analysis quota as one full-width row. On the left are a lightning glyph, a caption
 * and a value. On the right is a tinted pill that names the subscription tier. The class is itself
 * a composable function value, so an instance can be passed wherever a @Composable () -> Unit
 * content slot is expected.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The four values are immutable and the badge holds no state, so showing a new count or tier needs
 * a new instance.
 */
class AIQuotaBadgeContent(
    val tier: SubscriptionStatus,
    val unlimited: Boolean,
    val used: Int,
    val limit: Int,
) : @Composable () -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke() {
        // The value text is chosen in order. Unlimited wins and shows a fixed label in the AI
        // accent color. Otherwise used / limit is shown in lowRiskColor while used < limit and in
        // highRiskColor once used reaches the limit, so 2 / 5 is low-risk while 5 / 5 and 0 / 0
        // are high-risk.
        Row(modifier = Modifier.fillMaxWidth(1.0f).padding(16.dp, 12.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Companion.CenterVertically, content = {
            Row(verticalAlignment = Alignment.Companion.CenterVertically, horizontalArrangement = Arrangement.Start, content = {
                Text("⚡", fontSize = 16.sp)
                Spacer(modifier = Modifier.width(8.dp))
                Column(content = {
                    Text(text = "AI Analiz Hakkı", color = LinkInspectorComponents.textMuted, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    Text(text = if (unlimited) "Sınırsız" else "$used / $limit", color = if (unlimited) LinkInspectorComponents.aiAccentColor else if (used < limit) LinkInspectorComponents.lowRiskColor else LinkInspectorComponents.highRiskColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                })
            })
            Surface(shape = RoundedCornerShape(8.dp), color = when (tier) {
                // The three when blocks over tier are exhaustive, so adding a SubscriptionStatus
                // constant means updating background, label and text color together.
                SubscriptionStatus.FREE -> LinkInspectorComponents.neutralColor.copy(alpha = 0.15f)
                SubscriptionStatus.PLUS -> LinkInspectorComponents.aiAccentColor.copy(alpha = 0.15f)
                SubscriptionStatus.PREMIUM -> LinkInspectorComponents.aiAccentColor.copy(alpha = 0.15f)
                SubscriptionStatus.DEVELOPER -> LinkInspectorComponents.warningColor.copy(alpha = 0.15f)
            }, content = {
                Text(text = when (tier) {
                    SubscriptionStatus.FREE -> "Ücretsiz"
                    SubscriptionStatus.PLUS -> "Plus"
                    SubscriptionStatus.PREMIUM -> "Premium"
                    SubscriptionStatus.DEVELOPER -> "Dev"
                }, style = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.SemiBold, color = when (tier) {
                    // The text uses the background's base color at full opacity, standing out
                    // against the same hue at 15% alpha.
                    SubscriptionStatus.FREE -> LinkInspectorComponents.neutralColor
                    SubscriptionStatus.PLUS -> LinkInspectorComponents.aiAccentColor
                    SubscriptionStatus.PREMIUM -> LinkInspectorComponents.aiAccentColor
                    SubscriptionStatus.DEVELOPER -> LinkInspectorComponents.warningColor
                }), modifier = Modifier.padding(8.dp, 4.dp))
            })
        })
    }
}
