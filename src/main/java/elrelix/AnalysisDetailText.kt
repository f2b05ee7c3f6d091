/*
 * Shows the analysisDetail field of an AI analysis result as small, padded, slightly translucent
 * white text, and reads no other field of the result.
 */
package elrelix

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rentaria.elrelix.engine.ai.GroqAIService

@Composable
fun AnalysisDetailText(result: GroqAIService.AIAnalysisResult) {
    // An 18sp line height over a 12sp font spaces out wrapped detail text.
    Text(
        text      = result.analysisDetail,
        modifier  = Modifier.padding(14.dp),
        color     = Color.White.copy(alpha = 0.8f),
        fontSize  = 12.sp,
        lineHeight = 18.sp
    )
}
