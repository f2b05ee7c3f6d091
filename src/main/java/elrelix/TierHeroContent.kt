package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Draws a full-width gradient header with a shield icon, a title and a subtitle, each text chosen
 * by the SubscriptionStatus passed in. Paid tiers get an "active" title, while FREE gets an
 * upgrade prompt. The visible strings are Turkish.
 */
@Composable
fun ColumnScope.TierHeroContent(tier: SubscriptionStatus) {
    // The gradient runs from AppColors.primary to a fixed second color, and padding inside the
    // background keeps the color edge to edge.
    Box(
        Modifier.fillMaxWidth()
            .background(Brush.linearGradient(listOf(AppColors.primary, Color(0xFF7C4DFF))))
            .padding(24.dp)
    ) {
        Column {
            // A null contentDescription leaves the icon decorative, since the texts below carry
            // the meaning.
            Icon(ShieldIcon2.shield, null, Modifier.size(44.dp), tint = Color.White)
            Spacer(Modifier.height(12.dp))
            Text(
                when (tier) {
                    SubscriptionStatus.PREMIUM -> "Elrelix Premium Aktif"
                    SubscriptionStatus.PLUS    -> "Elrelix Plus Aktif"
                    // FREE is the only case that asks the user to upgrade; PREMIUM and PLUS
                    // confirm an active plan.
                    SubscriptionStatus.FREE    -> "Korumanı Yükselt"
                },
                color = Color.White, fontWeight = FontWeight.Bold, style = AppTheme.typography.headlineSmall
            )
            Spacer(Modifier.height(4.dp))
            Text(
                when (tier) {
                    SubscriptionStatus.PREMIUM -> "Tüm koruma katmanları açık. Teşekkürler!"
                    // The PLUS text points to Premium as the next step, while the PREMIUM text
                    // only thanks the user.
                    SubscriptionStatus.PLUS    -> "Reklamsız + sınırsız. Premium ile VPN ve fazlasını aç."
                    SubscriptionStatus.FREE    -> "Reklamları kaldır, korumanı tam aç."
                },
                color = Color.White.copy(alpha = 0.9f), style = AppTheme.typography.bodyMedium
            )
        }
    }
}
