/*
 * Lays out a vertically scrolling registration screen: a logo with an animated glow, a heading and
 * subtitle, a card holding the form, a link to the login screen and a security promise. The form
 * fields, password visibility and consent flags all arrive as caller-owned MutableState, so the
 * screen keeps no form state of its own, only its scroll position. The Card's content lambda calls
 * RegisterCardContent with seventeen values and then invokes the result with the card's
 * ColumnScope receiver (this). The only visual state read directly is animationProgress, whose
 * value drives the glow ring's size and transparency on each recomposition.
 */
package elrelix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.rentaria.elrelix.R

/**
 * Only animationProgress and onLoginClick are used in this body; every other parameter is passed
 * unchanged, in declaration order, to RegisterCardContent. Being an extension on
 * AnimatedVisibilityScope, it can only be called where such a scope is the receiver.
 */
@Composable
fun AnimatedVisibilityScope.RegisterScreenContent(
    animationProgress: State<Float>,
    focusManager: FocusManager,
    passwordMismatch: Boolean,
    onLegalClick: (String) -> Unit,
    registerAction: (String, String, String) -> Unit,
    isEnabled: Boolean,
    hasNoError: Boolean,
    fullName: MutableState<String>,
    email: MutableState<String>,
    phone: MutableState<String>,
    password: MutableState<String>,
    passwordVisible: MutableState<Boolean>,
    passwordRules: StrengthData,
    confirmPassword: MutableState<String>,
    kvkkAccepted: MutableState<Boolean>,
    privacyAccepted: MutableState<Boolean>,
    userAgreementAccepted: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    onLoginClick: () -> Unit,
) {
    // The column scrolls with its own remembered state.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top gap before the logo, added on top of the column's 24dp padding.
        Spacer(modifier = Modifier.height(32.dp))
// ── Logo ────────────────────────────────────────────────────────────
        Box(
            modifier = Modifier.size(100.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Glow ring: scale and alpha both follow animationProgress, with alpha at 30% of it,
            // so progress 1 gives full size at alpha 0.3 and progress 0.5 gives half size at alpha
            // 0.15. The radial gradient fades AccentColor to transparent towards the edge. Scale
            // changes only drawing, not layout, so the 100dp parent keeps its size whatever the
            // progress value is.
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .scale(animationProgress.value)
                    .alpha(animationProgress.value * 0.3f)
                    .background(
                        brush = Brush.radialGradient(
                            colors = listOf(AccentColor, Color.Transparent)
                        ),
                        shape = CircleShape
                    )
            )
            // Declared after the glow, so it is drawn over it. The clip comes before the
            // background so the dark gradient fills only the 72dp circle. This disc is not
            // animated and stays fully opaque while the ring behind it grows.
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFF1A3A5C),
                                Color(0xFF0D2240)
                            )
                        )
                    )
                    .border(
                        width = 2.dp,
                        color = AccentColor.copy(alpha = 0.5f),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The 48dp logo leaves a 12dp margin on each side inside the 72dp disc.
                // ContentScale.Fit keeps the image's aspect ratio within that square.
                Image(
                    painter = painterResource(R.drawable.ic_elrelix_logo),
                    contentDescription = "Elrelix Logo",
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Fit
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Heading and subtitle are fixed Turkish strings rather than string resources, centred by
        // the column's horizontal alignment.
        Text(
            text = "Dijital Kalkanınıza Katılın",
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = "Elrelix ile korunmaya başlayın",
            color = AccentColor,
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 4.dp)
        )
        Spacer(modifier = Modifier.height(28.dp))
// ── Kayıt Formu Kartı ───────────────────────────────────────────────────────
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White.copy(alpha = 0.05f)
            )
        ) {
            // Every field and flag is caller-owned MutableState, so edits made in the card are
            // visible to the caller without extra callbacks.
            RegisterCardContent(
                focusManager,
                passwordMismatch,
                onLegalClick,
                registerAction,
                isEnabled,
                hasNoError,
                fullName,
                email,
                phone,
                password,
                passwordVisible,
                passwordRules,
                confirmPassword,
                kvkkAccepted,
                privacyAccepted,
                userAgreementAccepted,
                isLoading
            )(this)
        }
        // Gap between the form card and the login prompt.
        Spacer(modifier = Modifier.height(20.dp))
// ── Giriş Linki ─────────────────────────────────────────────────────────────
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The prompt text and the button share one Row and are centred vertically, so the text
            // lines up with the button's label.
            Text(
                text = "Zaten korunuyor musunuz?",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 14.sp
            )
            // Navigation to login is left entirely to onLoginClick; anything already typed stays
            // in the caller's MutableState.
            TextButton(onClick = onLoginClick) {
                Text(
                    text = "Giriş Yap",
                    color = AccentColor,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
// ── Güvenlik Taahhüdü ───────────────────────────────────────────────────────
        SecurityPromiseDefault()
        // Bottom gap so the security promise does not sit flush against the end of the scroll
        // area.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
