package elrelix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.c
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Badge content: quota count, or "unlimited", beside a chip for the subscription tier.
 */
class AIQuotaBadgeContent(
    val tier: SubscriptionStatus,
    val unlimited: Boolean,
    val used: Int,
    val limit: Int,
) : (Composer, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two change bits equal 2 and the composer allows skipping;
        // otherwise it redraws the whole row.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            // This start must stay paired with the traceEventEnd below, under the same
            // isTraceInProgress check.
            traceEventStart(520893427, changed, -1, "com.rentaria.elrelix.ui.screens.AIQuotaBadge.<anonymous> (LinkInspectorScreen.kt:322)")
        }
        Row(modifier = b.j(c.c(Modifier.Companion, 1.0f), 16.dp, 12.dp), horizontalArrangement = oi.g, verticalAlignment = Alignment.Companion.CenterVertically, content = {
            Row(verticalAlignment = Alignment.Companion.CenterVertically, horizontalArrangement = oi.a, content = {
                Text("⚡", fontSize = 16.sp)
                Spacer(modifier = c.l(Modifier.Companion, 8.dp))
                Column(content = {
                    Text(text = "AI Analiz Hakkı", color = ThemeColors.textMuted, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    Text(text = if (unlimited) "Sınırsız" else "$used / $limit", color = if (unlimited) ThemeColors.aiAccentColor else if (used > 0) ThemeColors.lowRiskColor else ThemeColors.highRiskColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                })
            })
            Surface(shape = jy3.a(8.dp), color = when (tier) {
                // These three `when` blocks have no else branch, so a new SubscriptionStatus value
                // must be added to each. The chip background is the label's color at 0.15 alpha.
                SubscriptionStatus.FREE -> ThemeColors.neutralColor.copy(alpha = 0.15f)
                SubscriptionStatus.PREMIUM -> ThemeColors.aiAccentColor.copy(alpha = 0.15f)
                SubscriptionStatus.DEVELOPER -> ThemeColors.warningColor.copy(alpha = 0.15f)
            }, content = {
                Text(text = when (tier) {
                    // Same tier-to-label mapping order as the colors above and below.
                    SubscriptionStatus.FREE -> "Ücretsiz"
                    SubscriptionStatus.PREMIUM -> "Premium"
                    SubscriptionStatus.DEVELOPER -> "Dev"
                }, style = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.SemiBold, color = when (tier) {
                    SubscriptionStatus.FREE -> ThemeColors.neutralColor
                    SubscriptionStatus.PREMIUM -> ThemeColors.aiAccentColor
                    SubscriptionStatus.DEVELOPER -> ThemeColors.warningColor
                }), modifier = b.j(Modifier.Companion, 8.dp, 4.dp))
            })
        })
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
