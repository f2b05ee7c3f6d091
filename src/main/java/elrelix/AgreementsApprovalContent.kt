/*
 * Draws the body of the agreements approval screen: a pulsing document icon, a heading and a hint,
 * three toggle rows for KVKK, privacy and terms, an approve button and a cancel text button. Each
 * row flips its own MutableState flag, which the caller also holds, and asks the caller to open
 * the matching AgreementType document through onOpenDocument. The glow's size follows scaleState.
 * approveEnabled is a fixed constructor value, so the caller decides whether approval is allowed;
 * it is not worked out here from the three flags.
 */
package elrelix

import androidx.compose.animation.AnimatedVisibilityScope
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
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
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

// Content shown inside the AnimatedVisibility of the agreements approval screen
class AgreementsApprovalContent(
    val onOpenDocument: (AgreementType) -> Unit,
    val onApprove: () -> Unit,
    val approveEnabled: Boolean,
    val onCancel: () -> Unit,
    val scaleState: State<Float>,
    val kvkkChecked: MutableState<Boolean>,
    val privacyChecked: MutableState<Boolean>,
    val termsChecked: MutableState<Boolean>
) {
    /**
     * Reads scaleState.value and the three checked flags while composing, so when any of them
     * changes, this content recomposes with the new glow scale and checkbox states.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Centers every child both ways inside 24dp of padding, so the whole form sits in the
        // middle of the screen whatever its height.
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Ikon
            Box(
                modifier = Modifier.size(100.dp),
                contentAlignment = Alignment.Center
            ) {
                // Pulsing glow behind the icon
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .scale(scaleState.value)
                        .alpha(0.2f)
                        .background(
                            Brush.radialGradient(listOf(AgreementScreens.accentColor, Color.Transparent)),
                            CircleShape
                        )
                )
                // This 70dp disc comes after the 100dp glow in the same centered Box, so it is
                // drawn on top of it. The clip and the CircleShape background keep the gradient
                // round, and the border uses the accent color at half alpha.
                Box(
                    modifier = Modifier
                        .size(70.dp)
                        .clip(CircleShape)
                        .background(
                            Brush.linearGradient(listOf(Color(0xFF1A3A5C), Color(0xFF0D2240))),
                            CircleShape
                        )
                        .border(2.dp, AgreementScreens.accentColor.copy(alpha = 0.5f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Has no content description and is tinted with the accent color, so it only
                    // decorates the disc.
                    Icon(
                        Icons.Outlined.Description,
                        null,
                        Modifier.size(36.dp),
                        AgreementScreens.accentColor
                    )
                }
            }

            Spacer(Modifier.height(24.dp))

            // Turkish heading that asks the user to approve the agreements.
            Text(
                "Sözleşmeleri Onaylayın",
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(8.dp))

            // Turkish hint telling the user to read and approve the agreements below in order to
            // continue, shown at 60% white so it reads as secondary text.
            Text(
                "Devam etmek için aşağıdaki sözleşmeleri okuyup onaylayın.",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )

            Spacer(Modifier.height(28.dp))

            // Sozlesme onay satirlari
            AgreementScreens.AgreementRow(
                "KVKK Aydınlatma Metni",
                "Kişisel verilerinizin işlenme şartları",
                kvkkChecked.value,
                { kvkkChecked.value = !kvkkChecked.value },
                { onOpenDocument(AgreementType.KVKK) }
            )

            Spacer(Modifier.height(10.dp))

            // Same pattern as the KVKK row: the current privacy flag, a lambda that inverts it,
            // and a lambda that opens the PRIVACY document.
            AgreementScreens.AgreementRow(
                "Gizlilik Politikası",
                "Verilerinizin korunması hakkında",
                privacyChecked.value,
                { privacyChecked.value = !privacyChecked.value },
                { onOpenDocument(AgreementType.PRIVACY) }
            )

            Spacer(Modifier.height(10.dp))

            // Terms row. Toggling writes straight to termsChecked, and the open action passes
            // AgreementType.TERMS.
            AgreementScreens.AgreementRow(
                "Kullanıcı Sözleşmesi",
                "Hizmet kullanım şartları",
                termsChecked.value,
                { termsChecked.value = !termsChecked.value },
                { onOpenDocument(AgreementType.TERMS) }
            )

            Spacer(Modifier.height(32.dp))

            // The button runs onApprove only while approveEnabled is true. When it is disabled,
            // the button uses buttonColor at 0.2 alpha and white content at 0.3 alpha. Its label
            // comes from the shared AgreementsButtonLambda, which is called with the button's row
            // scope, the active composer and 0.
            Button(
                onClick = onApprove,
                modifier = Modifier.fillMaxWidth(1f).height(54.dp),
                enabled = approveEnabled,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AgreementScreens.buttonColor,
                    contentColor = AgreementScreens.buttonTextColor,
                    disabledContainerColor = AgreementScreens.buttonColor.copy(alpha = 0.2f),
                    disabledContentColor = Color.White.copy(alpha = 0.3f)
                )
            ) {
                // The label is the compiled "Kabul Et ve Devam Et" content of this button.
                (AgreementsButtonLambda.INSTANCE as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
            }

            Spacer(Modifier.height(12.dp))

            // Hands onCancel straight to the text button, so cancelling does not touch the three
            // checked flags.
            TextButton(onClick = onCancel) {
                Text("Vazgeç")
            }
        }
    }
}
