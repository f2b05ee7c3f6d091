/*
 * Lays out an error row inside a column: an icon, a bold title and the caller's message, with a
 * tinted upsell block added only when the limit flag is set. The single limitReached flag picks
 * the icon, title text and title colour together, so one boolean switches the card between a plain
 * error and a limit notice.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * This is an extension on ColumnScope, so it can only be called from inside a Column's content
 * lambda. The message is shown as given.
 */
@Composable
fun ColumnScope.Content(limitReached: Boolean, message: String) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The glyph is chosen by the same flag as the title, so the icon and the title always
        // agree.
        Text(
            text = if (limitReached) "🔒" else "⚠️",
            fontSize = 20.sp
        )
        Spacer(Modifier.width(12.dp))
        Column(verticalArrangement = Arrangement.Top) {
            // A limit notice uses the medium-risk colour and a plain error uses the high-risk
            // colour.
            Text(
                text = if (limitReached) "Günlük AI Limiti Doldu" else "Hata",
                color = if (limitReached) LinkInspectorComponents.mediumRiskColor else LinkInspectorComponents.highRiskColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = message,
                color = LinkInspectorComponents.textMuted,
                fontSize = 13.sp
            )
            // A plain error ends after the message. The extra spacing and the upsell surface
            // appear only when the limit was reached.
            if (limitReached) {
                Spacer(Modifier.height(8.dp))
                // The background is the AI accent colour at 15% alpha, clipped to corners rounded
                // by 8 dp.
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = LinkInspectorComponents.aiAccentColor.copy(alpha = 0.15f)
                ) {
                    // The Plus upsell: "Plus'a yükseltin → Sınırsız AI analiz".
                    LinkInspectorComponents.javaContent(LinkInspectorPlanLambda.INSTANCE)
                }
            }
        }
    }
}
