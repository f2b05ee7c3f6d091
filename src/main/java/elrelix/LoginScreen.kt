/*
 * Draws the email and password login form over a gradient and routes each action to AuthViewModel.
 * Login and password reset run as coroutines on the view model's scope. Google sign-in goes
 * through an activity-result launcher whose result ScreenLambda kind 0 handles, and the register
 * link calls back to the caller. The typed email and password live only in remembered composition
 * state. authState supplies the error text and loading flag, eventState supplies a message line,
 * and accentColor exposes the accent as a Long for Java callers.
 */
package elrelix

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.rentaria.elrelix.R
import com.rentaria.elrelix.data.repository.AuthRepository
import com.rentaria.elrelix.ui.viewmodel.AuthViewModel
import kotlinx.coroutines.launch

/** The login screen's accent, as the packed colour value Java callers pass on (LoginButtonLabel). */
@JvmField
val accentColor: Long = AccentColor.value.toLong()

/**
 * E-posta/şifre girişi, şifre sıfırlama, Google ile giriş ve kayda geçiş. Results and the reset
 * message come from the view model's state.
 */
@Composable
fun LoginScreen(viewModel: AuthViewModel, onRegisterClick: () -> Unit) {
    // Collecting the flow makes the screen recompose on each new auth state; state.error and
    // state.isLoading below are read from it.
    val state by viewModel.authState.collectAsState()
    // A non-null event string is shown in the accent colour below any error; null shows nothing.
    val event by viewModel.eventState.collectAsState()
    val context = LocalContext.current
    // Plain remember keeps the field values across recompositions, but not across a configuration
    // change or process death.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Starts false and is flipped only by the callback passed to the password field below.
    var passwordVisible by remember { mutableStateOf(false) }
    // The Google sign-in result goes to ScreenLambda's kind 0 (ID token -> GoogleSignInAction).
    @Suppress("UNCHECKED_CAST")
    val googleLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ScreenLambda(0, context, viewModel) as (ActivityResult) -> Unit,
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(GradientStartColor, GradientMidColor)))
    ) {
        // verticalScroll lets the form scroll when the keyboard or a short screen leaves too
        // little height. Arrangement.Center centres the form when it fits.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_elrelix_logo),
                contentDescription = "Elrelix Logo",
                modifier = Modifier.size(72.dp),
            )
            Spacer(Modifier.height(16.dp))
            Text("Tekrar Hoş Geldiniz", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(
                "Dijital kalkanınıza giriş yapın",
                color = AccentColor,
                fontSize = 14.sp,
                modifier = Modifier.padding(top = 4.dp)
            )
            Spacer(Modifier.height(28.dp))
            // For the email field, the three positional arguments after the icon are false, false
            // and null. For the password field below, the same slots take true, passwordVisible
            // and the visibility toggle.
            RegisterTextField(
                email, { email = it }, "E-posta", Icons.Outlined.Email, false, false, null,
                KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next), KeyboardActions(),
            )
            Spacer(Modifier.height(14.dp))
            RegisterTextField(
                password, { password = it }, "Şifre", Icons.Outlined.Lock, true, passwordVisible,
                { passwordVisible = !passwordVisible },
                KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done), KeyboardActions(),
            )
            // The reset mail goes to the address typed above.
            TextButton(
                onClick = { viewModel.viewModelScope.launch { PasswordResetAction(viewModel, email.trim()).execute() } },
                modifier = Modifier.align(Alignment.End),
            ) {
                Text("Şifremi Unuttum", color = AccentColor, fontSize = 13.sp)
            }
            // Each let block adds its 8 dp gap only when its text is present, so with no error and
            // no event, nothing sits between the reset link and the button.
            state.error?.let {
                Text(it, color = weakStrengthColor, fontSize = 14.sp, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
            }
            event?.let {
                Text(it, color = AccentColor, fontSize = 14.sp, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
            }
            // While isLoading is true, the label changes and the button is disabled, so a second
            // login cannot start mid-request; the same flag is passed as the fourth argument. The
            // email is trimmed, but the password is sent exactly as typed.
            SecurityButton(
                if (state.isLoading) "Giriş Yapılıyor..." else "Giriş Yap",
                { viewModel.viewModelScope.launch { LoginCoroutine(viewModel, LoginForm(email.trim(), password))() } },
                !state.isLoading,
                state.isLoading,
            )
            Spacer(Modifier.height(16.dp))
            Text("veya", color = Color.White.copy(alpha = 0.5f), fontSize = 13.sp)
            Spacer(Modifier.height(16.dp))
            // Each tap builds a fresh sign-in intent from the current context and starts it; the
            // result comes back through googleLauncher.
            OutlinedButton(
                onClick = { googleLauncher.launch(googleSignInIntent(context)) },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(14.dp),
            ) {
                (ButtonContentLambda2.INSTANCE as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
            }
            Spacer(Modifier.height(20.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Hesabınız yok mu?", color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp)
                // onRegisterClick is passed straight through, so this screen never navigates by
                // itself.
                TextButton(onClick = onRegisterClick) {
                    (LoginButtonLabel.instance as Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}

/** Google's sign-in intent, asking for the ID token Firebase needs (AuthRepository.WEB_CLIENT_ID). */
private fun googleSignInIntent(context: Context): Intent {
    // requestIdToken makes the sign-in result carry an ID token issued for the web client id,
    // which is what the kind 0 handler reads; requestEmail adds the account's email.
    val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(AuthRepository.WEB_CLIENT_ID)
        .requestEmail()
        .build()
    // A new client is built on each call, and only its sign-in intent leaves this function.
    return GoogleSignIn.getClient(context, options).signInIntent
}
