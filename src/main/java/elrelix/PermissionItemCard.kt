/*
 * Draws one row of a permission list. The row has a circle holding the permission's icon text, a
 * column with its name and description, and a trailing status element. The single isGranted flag
 * drives three visuals at once: the circle's background tint, the fill of the "Gerekli" tag shown
 * for required permissions, and whether the row ends in a check icon or a "Ver" label. Nothing
 * here is stateful; the caller recomposes with a new flag to change the look.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight

@Composable
fun PermissionItemCard(
    permission: PermissionInfo,
    isGranted:  Boolean
) {
    // Vertical centering keeps the 48 dp circle and the trailing element lined up with the text
    // column however many lines the description wraps to.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon box
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(
                    if (isGranted) Color(0xFF00E676).copy(0.2f)
                    else           Color.White.copy(0.10f)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon is drawn as text at 22 sp, so permission.icon is a string centered inside
            // the 48 dp circle rather than an image resource.
            Text(permission.icon, fontSize = 22.sp)
        }

        Spacer(Modifier.width(16.dp))

        // weight(1f) gives this column all width left after the 48 dp circle, the 16 dp and 12 dp
        // spacers and the trailing element, so long text wraps instead of pushing the status
        // element off the row.
        Column(
            modifier            = Modifier.weight(1f)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text       = permission.displayName,
                    color      = Color.White,
                    fontSize   = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The tag is composed only for required permissions, and its fill switches between
                // two colors with isGranted; the 6 dp spacer sits inside the branch so optional
                // permissions get no stray gap after the name.
                if (permission.isRequired) {
                    Spacer(Modifier.width(6.dp))
                    Surface(
                        shape = RoundedCornerShape(4.dp),
                        color = if (isGranted) Color(0xFF00E676) else Color(0xFFFF5252)
                    ) {
                        Text(
                            "Gerekli",
                            modifier   = Modifier.padding(horizontal = 6.dp, vertical = 1.dp),
                            color      = Color.White,
                            fontSize   = 9.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            Spacer(Modifier.height(4.dp))
            Text(
                text       = permission.description,
                color      = Color.White.copy(0.5f),
                fontSize   = 12.sp,
                lineHeight = 16.sp
            )
        }

        Spacer(Modifier.width(12.dp))

        // Exactly one trailing element is composed: the check icon when granted, otherwise a
        // rounded surface with the "Ver" label.
        if (isGranted) {
            // contentDescription gives accessibility services a label for the check icon, which
            // otherwise carries no text.
            Icon(
                imageVector        = Icons.Default.CheckCircle,
                contentDescription = "Verildi",
                modifier           = Modifier.size(28.dp),
                tint               = Color(0xFF00E676)
            )
        } else {
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = Color(0xFF00838F)
            ) {
                Text(
                    "Ver",
                    modifier   = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color      = Color.White,
                    fontSize   = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
