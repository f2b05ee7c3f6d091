/*
 * Draws the threats card body: a header row with an icon, a title and a count badge pushed to the
 * far edge, then one tinted rounded box for each threat string, numbered from 1 in list order. The
 * badge and the boxes use the high-risk color at different alphas, so the badge reads stronger
 * than the rows. An empty list still shows the header, with no rows below it.
 */
package elrelix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class AIThreatsCardContent(
    private val threats: List<String>,
) {

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(20.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "\uD83D\uDEE1\uFE0F", fontSize = 18.sp)
                Spacer(modifier = Modifier.width(10.dp))
                Text(text = "Tespit Edilen Tehditler", color = LinkInspectorComponents.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // Weight 1f takes all spare width in the row, which pushes the badge to the
                // trailing edge whatever the title length.
                Spacer(modifier = Modifier.weight(1f))
                Surface(shape = CircleShape, color = LinkInspectorComponents.highRiskColor.copy(alpha = 0.15f)) {
                    LinkInspectorComponents.javaContent(AIThreatsCountText(threats))
                }
            }
            Spacer(modifier = Modifier.height(14.dp))
            // Numbering adds one to the zero-based index, so the third threat shows as "3. "
            // followed by its text.
            threats.forEachIndexed { i, threat ->
                Surface(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
                    shape = RoundedCornerShape(12.dp),
                    color = LinkInspectorComponents.highRiskColor.copy(alpha = 0.06f),
                ) {
                    // Light text on the dark card, like the other lines of the screen.
                    Text(text = "${i + 1}. $threat", modifier = Modifier.padding(12.dp), color = LinkInspectorComponents.textPrimary, fontSize = 13.sp)
                }
            }
        }
    }

}
