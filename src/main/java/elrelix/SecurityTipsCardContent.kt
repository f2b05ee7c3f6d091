/*
 * Builds the inner layout of a security tips card inside a padded, top-stacked Column. The header
 * row holds an emoji and a bold title, followed by a fixed list of five emoji-and-text tips. Below
 * them sits a tinted rounded Surface whose body is supplied by
 * LinkInspectorComposables.tipsSurfaceContent. All text and accent colours come from
 * LinkInspectorComponents.
 */
package elrelix

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of the security tips card on the link inspector screen.
 */
object SecurityTipsCardContent {

    /**
     * Declared as a ColumnScope extension, so it must be invoked with a ColumnScope receiver; the
     * body uses nothing from that receiver and creates its own Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // The 20dp padding on every side insets all rows, including the Surface, from the card
        // edge.
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Header row
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "💡",
                    fontSize = 18.sp
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "Güvenlik İpuçları",
                    color = LinkInspectorComponents.textPrimary,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp
                )
            }

            // This 16dp spacer plus the first tip row's 5dp top padding puts 21dp between the
            // header and the first tip.
            Spacer(modifier = Modifier.height(16.dp))

            // Tips list
            val tips = listOf(
                Pair("🔗", "Şüpheli SMS veya mesajdaki linki buraya yapıştırın"),
                Pair("🔍", "Kısaltılmış linkler (bit.ly vb.) derinlemesine analiz edilir"),
                Pair("🏦", "Banka ve devlet sitesi taklitleri AI ile tespit edilir"),
                Pair("⚡", "Analiz anında yapılır — link açılmaz, güvendesiniz"),
                Pair("🤖", "AI modu URL'yi yapay zeka ile değerlendirir")
            )
            // Each Pair is destructured into emoji and text; 5dp vertical padding per row puts
            // adjacent tips 10dp apart.
            tips.forEach { (emoji, text) ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(vertical = 5.dp)
                ) {
                    Text(
                        text = emoji,
                        fontSize = 16.sp
                    )
                    // This 12dp gap is wider than the header's 10dp, so tip text starts further
                    // from its emoji than the title does.
                    Spacer(modifier = Modifier.width(12.dp))
                    // A fixed 18sp lineHeight gives long tips that wrap onto several lines
                    // consistent spacing at 13sp.
                    Text(
                        text = text,
                        color = LinkInspectorComponents.textMuted,
                        fontSize = 13.sp,
                        lineHeight = 18.sp
                    )
                }
            }

            // The last tip row's 5dp bottom padding plus this 16dp spacer leaves 21dp above the
            // Surface.
            Spacer(modifier = Modifier.height(16.dp))

            // Fill and border both derive from aiAccentColor, at 6% and 10% alpha, so changing
            // that colour retints the box and its outline together.
            Surface(
                shape = RoundedCornerShape(14.dp),
                color = LinkInspectorComponents.aiAccentColor.copy(alpha = 0.06f),
                border = BorderStroke(1.dp, LinkInspectorComponents.aiAccentColor.copy(alpha = 0.1f)),
                content = LinkInspectorComposables.tipsSurfaceContent
            )
        }
    }
}
