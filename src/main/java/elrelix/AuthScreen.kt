package elrelix

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.repository.SettingsRepository
import com.rentaria.elrelix.ui.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private enum class AuthStep { LOGIN, REGISTER, VERIFY }

/**
 * The "auth" route: login, registration and e-mail verification, then the agreements approval when
 * the signed-in user has not accepted the current agreements. Once signed in with the agreements
 * settled, the user is marked logged in where the startup gate reads it (SettingsRepository) and
 * [onSignIn] leads on to the route the gate picks (onboarding until it is completed). [onNavigate]
 * opens a legal document by its type name (legal/{documentType}).
 */
@Composable
fun AuthScreen(
    onSignIn: (String) -> Unit,
    onNavigate: (String) -> Unit,
    viewModel: AuthViewModel = hiltViewModel(),
) {
    val state by viewModel.authState.collectAsState()
    val context = LocalContext.current
    // Saveable: the step survives a visit to a legal text (legal/{documentType}) and back.
    var step by rememberSaveable { mutableStateOf(AuthStep.LOGIN) }
    var registeredEmail by rememberSaveable { mutableStateOf("") }
    val showStep: (AuthStep) -> Unit = { next ->
        viewModel.mutableAuthState.update { it.copy(error = null) }
        step = next
    }

    val signedIn = state.isSuccess && (!state.agreementRequired || state.agreementsAccepted)
    LaunchedEffect(signedIn) {
        if (signedIn) {
            viewModel.viewModelScope.launch {
                val settings = SettingsRepository(context.applicationContext)
                settings.setLoggedIn(true)
                val onboarded = settings.onboardingState.first().completed
                val destination = (context as? Activity)?.intent?.getStringExtra("destination")
                onSignIn(gateDestination(GateState(true, onboarded, false), destination))
            }
        }
    }

    when {
        state.isSuccess && state.agreementRequired && !state.agreementsAccepted -> AgreementsApprovalScreen(
            onApprove = { viewModel.viewModelScope.launch { AcceptAgreementsAction(viewModel)(this) } },
            onCancel = { viewModel.viewModelScope.launch { AuthLogoutTask(viewModel) } },
        )
        step == AuthStep.REGISTER -> RegisterScreen(
            onRegister = { name, email, password ->
                if (RegisterCoroutine(viewModel, name, email, password)()) {
                    registeredEmail = email
                    step = AuthStep.VERIFY
                }
            },
            onLegalClick = onNavigate,
            onLoginClick = { showStep(AuthStep.LOGIN) },
            errorMessage = state.error,
        )
        step == AuthStep.VERIFY -> EmailVerificationScreen(
            email = registeredEmail,
            onCheckVerification = {
                viewModel.viewModelScope.launch {
                    val repository = viewModel.authRepository
                    if (runCatching { repository.isEmailVerified() }.getOrDefault(false)) {
                        val accepted = repository.checkAgreementsVersion()
                        viewModel.mutableAuthState.update { it.copy(isSuccess = true, agreementRequired = !accepted) }
                    } else {
                        Toast.makeText(context, "E-posta adresiniz henüz doğrulanmadı.", Toast.LENGTH_SHORT).show()
                    }
                }
            },
            onResendEmail = { viewModel.viewModelScope.launch { viewModel.resendVerificationEmail() } },
            onBackToLogin = { showStep(AuthStep.LOGIN) },
            isSending = state.isLoading,
            verificationEmailSent = state.emailSent,
        )
        else -> LoginScreen(viewModel, onRegisterClick = { showStep(AuthStep.REGISTER) })
    }
}
