/*
 * Draws the body of a quick-action button as a column-scoped composable: an icon in a faint circle
 * of the action colour, with a centred label below it. The colour, label and icon are fixed at
 * construction, so each instance renders one action.
 */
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class QuickActionButtonContent(
    val color: Color,
    val label: String,
    val icon: ImageVector
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The content sits in its own Column, padded by 16 dp and filling the width, so the circle
        // and label are centred horizontally.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Daire içinde ikon
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(color = color.copy(alpha = 0.15f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The icon has no content description because the label below carries the meaning.
                // It is tinted with the full colour, while the circle behind it uses the same
                // colour at 15% alpha.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = color
                )
            }

            // Leaves a fixed 8 dp gap between the 48 dp circle and the label.
            Spacer(modifier = Modifier.height(8.dp))

            // Metin
            Text(
                text = label,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
