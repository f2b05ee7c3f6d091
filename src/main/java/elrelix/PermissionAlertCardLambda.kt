/*
 * Builds the body of a warning card about missing permissions as a ColumnScope composable, so
 * callers must run content inside a column-like scope such as a card body. The only input is
 * grantedCount, fixed at construction and read only by the subtitle text, so the same instance
 * always draws the same remaining percentage.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Card content shown while permissions are missing; [grantedCount] is the granted share in percent.
 */
class PermissionAlertCardLambda(private val grantedCount: Int) {
    /**
     * One row holds three parts. First comes a 48 dp circular badge that uses the icon's colour at
     * 20% alpha behind a 24 dp warning icon. Next is a text column with weight 1f, which takes the
     * width left over and pushes the chevron to the right edge. Last is the chevron itself. The
     * subtitle shows 100 - grantedCount with the percent sign before the number, so grantedCount
     * 75 gives "%25". The value is used as computed, without clamping. Both icons pass null
     * descriptions, so they give accessibility services no text.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            content = {
                Box(
                    modifier = Modifier.size(48.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFFFA726).copy(alpha = 0.2f)),
                    contentAlignment = Alignment.Center,
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Warning,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = Color(0xFFFFA726)
                        )
                    }
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,

                    content = {
                        Text(
                            text = "\u0130zinler Eksik",
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(
                            text = "Tam koruma i\u00E7in %${100 - grantedCount} daha izin gerekli",
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = 12.sp
                        )
                    }
                )
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = null,
                    tint = Color.White.copy(alpha = 0.5f)
                )
            }
        )
    }
}
