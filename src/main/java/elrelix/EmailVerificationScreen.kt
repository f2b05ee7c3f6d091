/*
 * Shows the email verification screen over a vertical gradient and slides its content in shortly
 * after the screen first appears. A resend cooldown counts down from 60 to 0, one step per second,
 * once verificationEmailSent becomes true. A repeating pulse scale is also created. The cooldown
 * state, the pulse and the callbacks go to EmailVerificationVisibilityContent.
 */
package elrelix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay

private const val ZERO = 0

val GradientStartColor = Color(0xFF0A1628)
val GradientMidColor = Color(0xFF0F2744)
val AccentColor = Color(0xFF00D9FF)
private val GradientEndColor = Color(0xFF0A1E3D)

@Composable
fun EmailVerificationScreen(
    email: String,
    onCheckVerification: () -> Unit,
    onResendEmail: () -> Unit,
    onBackToLogin: () -> Unit,
    isSending: Boolean = false,
    verificationEmailSent: Boolean = false,
) {
    // The state object is kept so it can be passed down whole, while the delegate below gives
    // local reads and writes.
    val resendCooldownState = remember { mutableIntStateOf(ZERO) }
    var resendCooldown by resendCooldownState

    // Reruns only when the flag changes, so a flag that stays true does not restart the cooldown.
    LaunchedEffect(verificationEmailSent) {
        if (verificationEmailSent) {
            resendCooldown = 60
        }
    }

    // Each decrement changes the key, which restarts this effect: it waits one second and then
    // subtracts one (ZERO.inc()). The countdown goes 60 → 59 → … → 0 in about a minute and stops
    // at 0.
    LaunchedEffect(resendCooldown) {
        if (resendCooldown > ZERO) {
            delay(timeMillis = 1000)
            resendCooldown = resendCooldown - ZERO.inc()
        }
    }

    // The scale eases between 0.9 and 1.1 over 1500 ms and then reverses, repeating for as long as
    // the screen is shown.
    val pulseScale = rememberInfiniteTransition(label = "email").animateFloat(
        initialValue = 0.9f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1500, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "pulse",
    )

    var isVisible by remember { mutableStateOf(value = false) }

    // The content starts hidden and is shown after 100 ms, so AnimatedVisibility plays its enter
    // transition instead of appearing at once.
    LaunchedEffect(/* key = */ Unit) {
        delay(timeMillis = 100)
        isVisible = true
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        GradientStartColor,
                        GradientMidColor,
                        GradientEndColor,
                    ),
                ),
            ),
    ) {
        // Fades in over 600 ms while sliding up from a quarter of the height below; at a height of
        // 800 px the content starts 200 px lower. The content builder's result is invoked with
        // this AnimatedVisibilityScope.
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(animationSpec = tween(durationMillis = 600)) +
                slideInVertically(
                    animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
                    initialOffsetY = { fullHeight -> fullHeight / 4 },
                ),
        ) {
            // Cooldown is passed as its state, which the resend button reads.
            EmailVerificationVisibilityContent(
                isSending,
                onCheckVerification,
                onResendEmail,
                onBackToLogin,
                pulseScale,
                email,
                resendCooldownState,
            )(this)
        }
    }
}
