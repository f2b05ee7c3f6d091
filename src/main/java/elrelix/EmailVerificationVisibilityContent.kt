package elrelix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MarkEmailRead
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of an animated-visibility block for the email verification screen. It holds every value
 * the block reads, so the lambda is rebuilt when any of them changes. (Written back from its
 * compiled form, whose inline layout calls are Compose internals.)
 */
class EmailVerificationVisibilityContent(
    @JvmField val isSending: Boolean,
    @JvmField val onCheckVerification: () -> Unit,
    @JvmField val onResendEmail: () -> Unit,
    @JvmField val onBackToLogin: () -> Unit,
    @JvmField val pulseScale: State<Float>,
    @JvmField val email: String,
    @JvmField val resendCooldown: MutableIntState
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        val accentColor = AccentColor

        // Outer column: full size, padded, children centered horizontally
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box holding the pulsing halo and the icon badge
            Box(modifier = Modifier.size(120.dp), contentAlignment = Alignment.Center) {
                // pulseScale is read during composition, so each change to it recomposes this block.
                // scale is applied at draw time and leaves the 120dp measured size alone, so a scale
                // above 1 draws beyond the box.
                val haloModifier = Modifier.size(120.dp)
                    .scale(pulseScale.value)
                    .alpha(0.2f)
                // The accent fades to transparent from the centre outwards, giving a soft glow rather
                // than a hard-edged disc.
                val haloBrush = Brush.radialGradient(listOf(accentColor, Color.Transparent))
                // Box draws children in order, so this halo stays behind the badge added next.
                Box(haloModifier.background(haloBrush, CircleShape))
                // clip comes before background so the gradient fill is round. The 2dp half-alpha
                // accent border uses the same circle shape to follow that edge.
                val modifier = Modifier.size(80.dp).clip(CircleShape).background(
                    Brush.linearGradient(
                        listOf(
                            Color(4279908956L),
                            Color(4279050816L)
                        )
                    )
                ).border(
                    2.dp,
                    accentColor.copy(alpha = 0.5f),
                    CircleShape
                )
                Box(modifier = modifier, contentAlignment = Alignment.Center) {
                    // The icon is tinted with accentColor. A null content description keeps it out
                    // of accessibility announcements.
                    Icon(Icons.Outlined.MarkEmailRead, null, Modifier.size(40.dp), accentColor)
                }
            }
            Spacer(Modifier.height(32.dp))
            Text(
                "E-postanızı Doğrulayın",
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(12.dp))
            Text(
                "Hesabınızı aktifleştirmek için gönderdiğimiz doğrulama bağlantısına tıklayın.",
                color = Color.White.copy(alpha = 0.7f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            Spacer(Modifier.height(20.dp))
            // The email surface has a 10% accent fill and a 30% accent border.
            Surface(
                modifier = Modifier.border(1.dp, accentColor.copy(alpha = 0.3f), RoundedCornerShape(12.dp)),
                shape = RoundedCornerShape(12.dp),
                color = accentColor.copy(alpha = 0.1f)
            ) {
                Text(
                    email,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                    color = accentColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(Modifier.height(40.dp))
            // isSending is read once, so the check button's enabled flag and its label agree
            // within one composition.
            val firstBoolean = isSending
            // The button is disabled while a request is in flight. Its disabled container is the
            // accent at 30% alpha.
            Button(
                onClick = onCheckVerification,
                modifier = Modifier.fillMaxWidth(1.0f).height(54.dp),
                enabled = !firstBoolean,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = accentColor,
                    disabledContainerColor = accentColor.copy(alpha = 0.3f)
                )
            ) {
                if (firstBoolean) {
                    CircularProgressIndicator(Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
                } else {
                    Text("E-postamı Doğruladım", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0A1628))
                }
            }
            Spacer(Modifier.height(16.dp))
            // Resend is enabled only when the countdown is 0 and nothing is sending. Its border
            // colour follows the countdown alone, so it keeps the accent outline while disabled
            // during a send.
            val booleanSelection = resendCooldown.intValue == 0 && !firstBoolean
            val outlineColor = if (resendCooldown.intValue == 0) accentColor.copy(alpha = 0.4f) else Color.White.copy(alpha = 0.1f)
            OutlinedButton(
                onClick = onResendEmail,
                modifier = Modifier.fillMaxWidth(1.0f).height(48.dp),
                enabled = booleanSelection,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent),
                border = BorderStroke(1.dp, outlineColor)
            ) {
                with(ResendVerificationContent(resendCooldown)) { Content() }
            }
            Spacer(Modifier.height(24.dp))
            TextButton(onClick = onBackToLogin) {
                with(BackToLoginButtonContent) { invoke() }
            }
            Spacer(Modifier.height(32.dp))
            Surface(
                modifier = Modifier.border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(12.dp)),
                shape = RoundedCornerShape(12.dp),
                color = Color.White.copy(alpha = 0.03f)
            ) {
                EmailVerificationHintLambda()
            }
        }
    }
}
