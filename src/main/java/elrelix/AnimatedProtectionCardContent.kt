/*
 * Draws the body of a protection status card, switching its gradient, icons and texts between a
 * protected look and a partially protected look based on isProtected. A full-width gradient box
 * holds a faint circle pinned past its top-right corner, plus a row with a pulsing shield on the
 * left and a text column on the right. The pulse scale is read from pulseState inside a
 * graphicsLayer block, so changes to that value are picked up when the layer is drawn. Taps reach
 * onClick only through the small surface at the bottom of the text column.
 */
package elrelix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GppMaybe
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rentaria.elrelix.R

/**
 * Animated protection card content (header + shield + action surface).
 */
class AnimatedProtectionCardContent(
    val isProtected: Boolean,
    val pulseState: State<Float>,
    val onClick: () -> Unit
) {
    /**
     * Declared as an operator extension on ColumnScope, so it runs as part of a Column's content.
     * It emits one full-width box, and every branch depends on the isProtected value fixed at
     * construction.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        colors = if (isProtected) {
                            // The protected state starts the gradient from the deep black base.
                            // With no start or end given, linearGradient spans from the top-left
                            // to the bottom-right of the box.
                            listOf(amoledDeepBlack, Color(0xFF00BFA5))
                        } else {
                            // The unprotected state swaps to the warning amber base, so the whole
                            // card background reflects the partial state.
                            listOf(amoledWarningAmber, Color(0xFFFFB74D))
                        }
                    )
                )
                .padding(24.dp)
        ) {
            // Decorative background shape
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = 30.dp, y = (-20).dp)
                    .background(
                        color = Color.White.copy(alpha = 0.1f),
                        shape = CircleShape
                    )
            )

            // The decorative circle is declared before the row, so the row is drawn over it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shield with pulse animation
                Box(
                    modifier = Modifier
                        .graphicsLayer {
                            // Scale stays at 1 when unprotected. When protected, only 5% of the
                            // pulse's distance from 1 is applied: a pulse value of 1.2 gives 1 +
                            // 0.2 × 0.05 = 1.01, and 0.8 gives 0.99. Reading pulseState inside the
                            // layer block ties the scale to the draw layer rather than to
                            // recomposition of the card.
                            val scaleValue = 1f + if (isProtected) (pulseState.value - 1f) * 0.05f else 0f
                            scaleX = scaleValue
                            scaleY = scaleValue
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The translucent 72dp disc sits behind the shield. Scaling is set on the
                    // enclosing box, so the disc and the icon pulse together.
                    Box(
                        modifier = Modifier
                            .size(72.dp)
                            .background(
                                color = Color.White.copy(alpha = 0.2f),
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // There is no content description because the texts beside the icon state
                        // the same status.
                        Icon(
                            imageVector = if (isProtected) Icons.Filled.Shield else Icons.Filled.GppMaybe,
                            contentDescription = null,
                            modifier = Modifier.size(40.dp),
                            tint = Color.White
                        )
                    }
                }

                Spacer(modifier = Modifier.width(20.dp))

                // weight(1f) comes from the enclosing Row and gives this column all the width left
                // after the 72dp shield and the 20dp spacer.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // The title and subtitle pick paired string resources from the same flag, so
                    // both always describe the same state.
                    Text(
                        text = if (isProtected)
                            stringResource(R.string.home_protection_active)
                        else
                            stringResource(R.string.home_protection_partial),
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold,
                        color = Color.White
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        text = if (isProtected)
                            stringResource(R.string.home_all_modules_running)
                        else
                            stringResource(R.string.home_some_modules_inactive),
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color.White.copy(alpha = 0.9f)
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // This is the only clickable element of the card. It shows an icon and no
                    // label.
                    Surface(
                        onClick = onClick,
                        shape = RoundedCornerShape(12.dp),
                        color = Color.White.copy(alpha = 0.2f)
                    ) {
                        // Repeats the large shield's status icon in a 16dp form with 8dp padding.
                        Icon(
                            imageVector = if (isProtected) Icons.Filled.Shield else Icons.Filled.GppMaybe,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(8.dp)
                                .size(16.dp),
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }
}
