/*
 * Builds the family-pairing onboarding step in Compose. FamilyPairingDestination resolves the role
 * and age profile, taking view-model state first and the stored profile second. It then wires
 * view-model calls and navigation into the stateless FamilyPairingScreen, which picks guardian,
 * dependent or solo content. A guardian requests a code and then sees it in a card with a continue
 * button. A dependent types a code that is held only in local state. Once the view-model state
 * reports completion, a dependent is sent to the home for their age profile.
 */
package elrelix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.rentaria.elrelix.ui.screens.family.FamilyOnboardingViewModel
import kotlinx.coroutines.launch

/**
 * Until the caller supplies inviteCode, only the generate button shows; it is disabled while
 * isBusy, so it cannot be tapped again while a request runs.
 */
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
        style = MaterialTheme.typography.bodyMedium,
    )
    VerticalSpacer(32f, Modifier)

    // Once a code exists, this screen has no way back to the generate button. The continue button
    // below is not gated on isBusy.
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

/**
 * The typed code lives in remember state, so it is lost whenever this content leaves composition,
 * for example if the role changes.
 */
@Composable
private fun DependentPairingContent(
    busy: Boolean,
    message: String?,
    onJoinWithCode: (String) -> Unit,
) {
    var code by remember { mutableStateOf("") }

    Text(
        "Aileye katıl",
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
    )
    VerticalSpacer(8f, Modifier)
    Text(
        "Sizi korumak isteyen aile üyenizden 6 haneli kodu alın ve buraya girin.",
        style = MaterialTheme.typography.bodyMedium,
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

    // A null message hides both the error text and its spacer.
    if (message != null) {
        VerticalSpacer(8f, Modifier)
        Text(
            message,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall
        )
    }

    Spacer(Modifier.height(24.dp))

    // Only the length is checked. With busy false, "12345" leaves the button disabled and "123456"
    // enables it; any six characters would also pass.
    val canSubmit = code.length == 6 && !busy
    Button(
        onClick = { onJoinWithCode(code) },
        modifier = Modifier.fillMaxWidth(),
        enabled = canSubmit,
    ) {
        JoinButtonContent(busy)
    }
}

/**
 * Holds no state of its own; everything it shows and does arrives through the parameters, so the
 * caller owns all pairing logic.
 */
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
        // The when covers every FamilyRole, so adding a role will not compile until it gets
        // content here.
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
                // LaunchedEffect(Unit) runs once each time this branch enters composition, so
                // recompositions do not call onContinue again.
                LaunchedEffect(Unit) { onContinue() }
            }
        }

        // Column fills the whole height, so weight(1f) absorbs the leftover space and pushes the
        // skip button to the bottom.
        Spacer(Modifier.weight(1f))
        TextButton(onClick = onSkip) {
            Text("Şimdilik Yoğunlaştır Sonra")
        }
    }
}

/** Spacer of [height] dp in a column. */
@Composable
private fun VerticalSpacer(height: Float, modifier: Modifier) {
    Spacer(modifier.height(height.dp))
}

/** Label of the guardian's generate button; a small spinner while the code is being made. */
@Composable
private fun GenerateCodeButtonContent(isBusy: Boolean) {
    if (isBusy) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
    } else {
        Text("Davet kodu oluştur")
    }
}

/** The invite code, large, with how long it stays valid. */
@Composable
private fun InviteCodeCardContent(inviteCode: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Davet kodunuz", style = MaterialTheme.typography.titleMedium)
        VerticalSpacer(8f, Modifier)
        Text(inviteCode, fontSize = 40.sp, fontWeight = FontWeight.Bold, letterSpacing = 8.sp)
        VerticalSpacer(8f, Modifier)
        Text("Kod 5 dakika geçerlidir.", style = MaterialTheme.typography.bodySmall)
    }
}

/** Label of the dependent's join button; a small spinner while joining. */
@Composable
private fun JoinButtonContent(busy: Boolean) {
    if (busy) {
        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
    } else {
        Text("Katıl")
    }
}

/**
 * The "family/pairing" destination: the pairing screen for the role in the state, else the stored
 * one. It shares the role screen's view model when that screen is on the back stack (a guardian's
 * family and code are being made there). A guardian generates a code and goes on to the guardian
 * dashboard; a dependent joins with a code and, once joined, goes to the home of the age profile
 * (elder or kid home, else the dashboard). [onSkip] leaves pairing for later.
 */
@Composable
fun FamilyPairingDestination(navController: NavController, onSkip: () -> Unit) {
    // getBackStackEntry throws when "family/role" is not on the back stack; runCatching turns that
    // into null. The lookup is remembered per navController.
    val roleEntry = remember(navController) {
        runCatching { navController.getBackStackEntry("family/role") }.getOrNull()
    }
    // Scoping to the role entry shares that screen's view model and state; with no entry, a fresh
    // view model scoped to this destination is used.
    val viewModel: FamilyOnboardingViewModel = if (roleEntry != null) hiltViewModel(roleEntry) else hiltViewModel()
    val state by viewModel.onboardingUiState.collectAsState()
    val profile by viewModel.userProfileRepository.profile.collectAsState(initial = null)
    // The profile flow starts as null, so nothing is drawn until a stored profile arrives.
    val stored = profile ?: return
    // A choice made during this flow overrides the stored profile, for both role and age profile.
    val role = state.selectedRole ?: stored.familyRole
    val ageProfile = state.ageProfile ?: stored.ageProfile

    FamilyPairingScreen(
        role = role,
        inviteCode = state.inviteCode,
        isBusy = state.isLoading,
        dependentMessage = state.error,
        onGenerateCode = { viewModel.beginFamilySetup() },
        onJoinWithCode = { code ->
            // The dependent joins under the signed-in account's name.
            val name = state.displayName.ifEmpty { viewModel.synapticFamilyManager.auth.currentUser?.displayName.orEmpty() }
            viewModel.viewModelScope.launch { viewModel.submitFamilyProfile(code, name, ageProfile) }
        },
        onContinue = {
            navController.navigate(if (role == FamilyRole.GUARDIAN) "guardian/dashboard" else "dashboard")
        },
        onSkip = onSkip,
    )

    // Keyed on isComplete, so the effect reruns whenever the flag flips. Only a dependent is
    // redirected; a guardian leaves only through onContinue.
    LaunchedEffect(state.isComplete) {
        if (state.isComplete && role == FamilyRole.DEPENDENT) {
            // Example: a dependent whose state has no age profile and whose stored profile is
            // CHILD goes to "kid/home".
            val home = when (ageProfile) {
                AgeProfile.ELDER -> "elder/home"
                AgeProfile.CHILD -> "kid/home"
                AgeProfile.ADULT -> "dashboard"
            }
            navController.navigate(home) {
                // Popping up to the start destination, but not including it, removes every entry
                // above it, so Back from the new home does not return to pairing.
                popUpTo(navController.graph.findStartDestination().id)
            }
        }
    }
}
