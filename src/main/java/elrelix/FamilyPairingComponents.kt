package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun GuardianPairingContent(
    inviteCode: String?,
    isBusy: Boolean,
    onGenerateCode: () -> Unit,
    onContinue: () -> Unit,
) {
    Text(
        "Aile üyenizi davet edin",
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
    )
    VerticalSpacer(8f, Modifier)
    Text(
        "Korumak istediğiniz aile üyesi (anneniz, çocuğunuz vb.) bu kodu kendi cihazına girecek.",
        style = AppTheme.typography.bodyMedium,
    )
    VerticalSpacer(32f, Modifier)

    // A null code means none has been generated yet; the button is disabled while busy so a second
    // tap cannot request another code.
    if (inviteCode == null) {
        Button(onClick = onGenerateCode, modifier = Modifier.fillMaxWidth(), enabled = !isBusy) {
            GenerateCodeButtonContent(isBusy)
        }
    } else {
        Card(modifier = Modifier.fillMaxWidth()) {
            InviteCodeCardContent(inviteCode)
        }
        VerticalSpacer(24f, Modifier)
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
            Text("Bağlantı bekleniyor...")
        }
    }
}

@Composable
private fun DependentPairingContent(
    busy: Boolean,
    message: String?,
    onJoinWithCode: (String) -> Unit,
) {
    // The typed code is held only by remember, so it is lost when this content leaves composition,
    // for example when the role changes.
    var code by remember { mutableStateOf("") }

    Text(
        "Aileye katıl",
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
    )
    VerticalSpacer(8f, Modifier)
    Text(
        "Sizi korumak isteyen aile üyenizden 6 haneli kodu alın ve buraya girin.",
        style = AppTheme.typography.bodyMedium,
    )
    Spacer(Modifier.height(32.dp))

    OutlinedTextField(
        value = code,
        onValueChange = { code = it },
        label = { Text("Davet Kodu") },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        textStyle = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 8.sp,
            textAlign = TextAlign.Center
        ),
        modifier = Modifier.fillMaxWidth()
    )

    if (message != null) {
        VerticalSpacer(8f, Modifier)
        Text(
            message,
            color = AppTheme.colorScheme.error,
            style = AppTheme.typography.bodySmall
        )
    }

    Spacer(Modifier.height(24.dp))

    // Joining needs exactly six characters and no request in flight; "12345" or "1234567" both
    // keep the button disabled.
    val canSubmit = code.length == 6 && !busy
    Button(
        onClick = { onJoinWithCode(code) },
        modifier = Modifier.fillMaxWidth(),
        enabled = canSubmit,
    ) {
        JoinButtonContent(busy)
    }
}

@Composable
fun FamilyPairingScreen(
    role: FamilyRole,
    inviteCode: String?,
    isBusy: Boolean,
    dependentMessage: String?,
    onGenerateCode: () -> Unit,
    onJoinWithCode: (String) -> Unit,
    onContinue: () -> Unit,
    onSkip: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        when (role) {
            FamilyRole.GUARDIAN -> GuardianPairingContent(
                inviteCode = inviteCode,
                isBusy = isBusy,
                onGenerateCode = onGenerateCode,
                onContinue = onContinue,
            )

            FamilyRole.DEPENDENT -> DependentPairingContent(
                busy = isBusy,
                message = dependentMessage,
                onJoinWithCode = onJoinWithCode,
            )

            FamilyRole.SOLO -> {
                Text("Aile akışı atlanıyor…")
                // LaunchedEffect with a Unit key calls onContinue once when this branch enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) { onContinue() }
            }
        }

        // The weighted spacer takes the leftover height of the full-size column, pushing the skip
        // button to the bottom for every role.
        Spacer(Modifier.weight(1f))
        TextButton(onClick = onSkip) {
            Text("Şimdilik Yoğunlaştır Sonra")
        }
    }
}
