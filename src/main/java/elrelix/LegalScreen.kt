@file:JvmName("OnboardingScreensKt")
@file:JvmMultifileClass

package elrelix

import androidx.compose.runtime.Composable
import java.util.Locale

/**
 * The legal text of route legal/{documentType} (kvkk, privacy or terms, any case), in the agreement
 * viewer; back and "Okudum, Anladım" both return.
 */
@Composable
fun LegalScreen(documentType: String, onBack: () -> Unit) {
    AgreementViewerScreen(
        agreementType = AgreementType.valueOf(documentType.uppercase(Locale.ROOT)),
        onBackClick = onBack,
        onAcceptClick = onBack,
    )
}
