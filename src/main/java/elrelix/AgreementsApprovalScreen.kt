/*
 * Approval screen that keeps one checked flag per agreement and the agreement currently being
 * read. While one is open, the viewer replaces the whole screen; accepting sets that agreement's
 * flag, and both accept and back close the viewer. Otherwise a gradient box shows
 * AgreementsApprovalContent with the flags, a pulsing scale and a flag that is true only when all
 * three are checked.
 */
package elrelix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/**
 * Agreements approval after sign-in: the three agreements, each opened in AgreementViewerScreen
 * ("Okudum, Anladım" checks it), and the approve button, enabled once all three are checked.
 */
@Composable
fun AgreementsApprovalScreen(onApprove: () -> Unit, onCancel: () -> Unit) {
    // The flags are remembered before the early return, so they survive while an agreement is
    // open. They are lost once the screen leaves composition.
    val kvkkChecked = remember { mutableStateOf(false) }
    val privacyChecked = remember { mutableStateOf(false) }
    val termsChecked = remember { mutableStateOf(false) }
    var viewing by remember { mutableStateOf<AgreementType?>(null) }
    // The scale runs from 0.9 to 1.1 and back, 1500 ms each way, for as long as the screen is
    // shown.
    val scale = rememberInfiniteTransition(label = "agreements").animateFloat(
        initialValue = 0.9f,
        targetValue = 1.1f,
        animationSpec = infiniteRepeatable(tween(1500), RepeatMode.Reverse),
        label = "glow",
    )

    // Copied to a local so the smart cast to non-null holds inside the lambdas; the delegated var
    // itself can't be smart cast.
    val opened = viewing
    if (opened != null) {
        AgreementViewerScreen(
            agreementType = opened,
            onBackClick = { viewing = null },
            onAcceptClick = {
                when (opened) {
                    AgreementType.KVKK -> kvkkChecked.value = true
                    AgreementType.PRIVACY -> privacyChecked.value = true
                    AgreementType.TERMS -> termsChecked.value = true
                }
                viewing = null
            },
        )
        // The return keeps the approval content out of composition while the viewer is shown.
        return
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(GradientStartColor, GradientMidColor)))
    ) {
        AnimatedVisibility(visible = true) {
            AgreementsApprovalContent(
                { viewing = it },
                onApprove,
                kvkkChecked.value && privacyChecked.value && termsChecked.value,
                onCancel,
                scale,
                kvkkChecked,
                privacyChecked,
                termsChecked,
            )(this)
        }
    }
}
