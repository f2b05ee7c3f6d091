/*
 * Draws the account registration form over a vertical gradient and decides when it may be
 * submitted. RegisterScreen owns the field and checkbox states. On each recomposition it derives
 * the password rule, the match check and the strength bar from the current text, then passes
 * everything by position to RegisterScreenContent. RegisterAction pairs the two submit steps: it
 * sets the loading flag and calls a registerAction, such as the one built here, which runs
 * onRegister in the screen's coroutine scope and clears the flag afterwards. The smaller
 * composables below draw the fields, the strength bar, the agreement rows, the button and the
 * promise line using the shared colours.
 */
package elrelix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/** Second accent of the registration card's gradient border. */
val RegisterNeutralAccent = Color(0xFF8B5CF6)

/** Colour of a weak password and of the password-mismatch warning (PasswordMismatchComposable reads it). */
@get:JvmName("getWeakStrengthColor")
val weakStrengthColor = Color(0xFFEF4444)
/**
 * Medium is the bar colour when three of the four strength checks hold. Strong is used when all
 * four hold, and it is also the tick colour of the matching-passwords line.
 */
private val mediumStrengthColor = Color(0xFFF59E0B)
private val strongStrengthColor = Color(0xFF22C55E)

/**
 * Registration: name, e-mail, phone, password twice and the three agreements. The card enables
 * "Korumaya Başla" only for a strong password (8+ characters with upper and lower case and a
 * digit) typed the same twice and all three agreements checked; [onRegister] gets name, e-mail and
 * password. [errorMessage] is the last registration error. The form is kept (saveable) while a
 * legal text opened from it is shown.
 */
@Composable
fun RegisterScreen(
    onRegister: suspend (String, String, String) -> Unit,
    onLegalClick: (String) -> Unit,
    onLoginClick: () -> Unit,
    errorMessage: String?,
) {
    val focusManager = LocalFocusManager.current
    // The scope's coroutines are cancelled when the screen leaves the composition, and that also
    // cancels an onRegister call that is still running.
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps typed values and checkbox states across configuration changes and
    // saved-state restoration, so a half-filled form survives a rotation.
    val fullName = rememberSaveable { mutableStateOf("") }
    val email = rememberSaveable { mutableStateOf("") }
    val phone = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    val confirmPassword = rememberSaveable { mutableStateOf("") }
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    val kvkkAccepted = rememberSaveable { mutableStateOf(false) }
    val privacyAccepted = rememberSaveable { mutableStateOf(false) }
    val userAgreementAccepted = rememberSaveable { mutableStateOf(false) }
    // Plain remember is used here, unlike the form fields. The loading flag and the entrance flag
    // start false again whenever the saved state is restored.
    val isLoading = remember { mutableStateOf(false) }
    val visible = remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once when the screen enters the composition. Because the first
    // frame still has visible false, the content and the logo value get to animate in.
    LaunchedEffect(Unit) { visible.value = true }
    // Starts at 0.5 because visible is false on the first composition, then tweens to 1 over 800
    // ms once the effect flips it.
    val animationProgress = animateFloatAsState(if (visible.value) 1f else 0.5f, tween(800), label = "logo")

    // Recomputed from the current text on every recomposition, like the mismatch and strength
    // values below. Only the text itself is stored.
    val strong = isStrongPassword(password.value)
    // Two empty fields compare equal, so nothing counts as a mismatch before typing starts. The
    // button still stays off, because an empty password is not strong.
    val passwordMismatch = password.value != confirmPassword.value
    // The phone value is not part of the check, so it may stay empty, and isNotBlank rejects a
    // name made only of spaces. Example: name Ali, an e-mail, Abcdefg1 in both password fields and
    // all three boxes ticked gives true; unticking any box gives false.
    val isEnabled = fullName.value.isNotBlank() && email.value.isNotBlank() && strong && !passwordMismatch &&
        kvkkAccepted.value && privacyAccepted.value && userAgreementAccepted.value
    // The loading label stays until the registration call has returned.
    val registerAction: (String, String, String) -> Unit = { name, mail, pass ->
        scope.launch {
            // onRegister suspends until registration finishes, so the line after it runs only
            // then. The three values are the ones captured at submit, not whatever the fields hold
            // later.
            onRegister(name, mail, pass)
            isLoading.value = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(GradientStartColor, GradientMidColor)))
    ) {
        // Nothing of the form shows until the effect sets visible; then AnimatedVisibility plays
        // its default enter animation.
        AnimatedVisibility(visible = visible.value) {
            // The seventh argument is true while the password is empty or already strong, so it is
            // false only for a typed password that fails the rule.
            RegisterScreenContent(
                animationProgress,
                focusManager,
                passwordMismatch,
                onLegalClick,
                registerAction,
                isEnabled,
                password.value.isEmpty() || strong,
                fullName,
                email,
                phone,
                password,
                passwordVisible,
                passwordStrength(password.value),
                confirmPassword,
                kvkkAccepted,
                privacyAccepted,
                userAgreementAccepted,
                isLoading,
                onLoginClick,
            )
        }
        // Hidden while a submit is running, so an error from the previous attempt does not sit
        // over the new one. It shows again if the call ends and errorMessage is still set.
        if (errorMessage != null && !isLoading.value) {
            Text(
                errorMessage,
                modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp),
                color = weakStrengthColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/** The same rule AuthRepository.register applies: 8+ characters, upper and lower case, a digit. */
internal fun isStrongPassword(password: String): Boolean =
    password.length >= 8 && password.any { it.isUpperCase() } && password.any { it.isLowerCase() } &&
        password.any { it.isDigit() }

/** Strength bar data: one step for each of length, upper case, lower case and digit. */
internal fun passwordStrength(password: String): StrengthData {
    // Counts how many of the four checks hold, and a score of 4 is exactly the case
    // isStrongPassword accepts. Example: abcdefg1 passes length, lower case and digit and scores
    // 3; Abc1 also scores 3, missing only length. Kotlin's Char checks are Unicode-aware, so
    // letters such as Ç count as upper case.
    val score = listOf(
        password.length >= 8,
        password.any { it.isUpperCase() },
        password.any { it.isLowerCase() },
        password.any { it.isDigit() }
    ).count { it }
    return when {
        // Zero, one or two passing checks all show the weak third of the bar. The colour is
        // carried as the Long bits of Color's packed ULong value.
        score <= 2 -> StrengthData(0.33f, weakStrengthColor.value.toLong(), "Zayıf")
        score == 3 -> StrengthData(0.66f, mediumStrengthColor.value.toLong(), "Orta")
        else -> StrengthData(1f, strongStrengthColor.value.toLong(), "Güçlü")
    }
}

/** Submit of the registration card: marks loading, then hands name, e-mail and password on. */
class RegisterAction(
    private val registerAction: (String, String, String) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val fullName: MutableState<String>,
    private val email: MutableState<String>,
    private val password: MutableState<String>,
) : () -> Unit {
    /**
     * Loading is set before the call, so the bottom error text is hidden from the moment of the
     * tap. Field values are read now, at click time.
     */
    override fun invoke() {
        isLoading.value = true
        registerAction(fullName.value, email.value, password.value)
    }
}

/** A field of the registration card; password fields get a visibility toggle. */
@Composable
fun RegisterTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    icon: ImageVector,
    isPassword: Boolean,
    passwordVisible: Boolean,
    onToggleVisibility: (() -> Unit)?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) {
    // A password field with no toggle callback is still masked, just without the eye button.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        leadingIcon = { Icon(icon, null, tint = AccentColor) },
        trailingIcon = if (isPassword && onToggleVisibility != null) {
            {
                // The icon and its Turkish description show what a tap will do: hide the text when
                // it is visible, show it when it is masked.
                IconButton(onClick = onToggleVisibility) {
                    Icon(
                        if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        if (passwordVisible) "Şifreyi gizle" else "Şifreyi göster",
                        tint = Color.White.copy(alpha = 0.6f)
                    )
                }
            }
        } else null,
        visualTransformation = if (isPassword && !passwordVisible) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedBorderColor = AccentColor,
            unfocusedBorderColor = Color.White.copy(alpha = 0.2f),
            focusedLabelColor = AccentColor,
            unfocusedLabelColor = Color.White.copy(alpha = 0.6f)
        )
    )
}

/** Strength panel under the password field: a bar and its label in the strength colour. */
@Composable
fun ShowPasswordStrengthBar(strength: StrengthData) {
    // toULong restores the exact bits that passwordStrength stored with toLong, so this rebuilds
    // the same colour.
    val color = Color(strength.color.toULong())
    Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        // Progress is 0.33, 0.66 or 1, matching the three strength bands.
        LinearProgressIndicator(
            progress = { strength.progress },
            modifier = Modifier.fillMaxWidth().height(4.dp),
            color = color,
            trackColor = Color.White.copy(alpha = 0.1f)
        )
        Spacer(Modifier.height(4.dp))
        Text("Şifre gücü: " + strength.label, color = color, fontSize = 12.sp)
    }
}

/** Shown while the confirmation equals the password. */
@Composable
fun PasswordsMatchContent() {
    Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        // Uses the same green as a full strength bar.
        Icon(Icons.Filled.CheckCircle, null, Modifier.size(14.dp), strongStrengthColor)
        Spacer(Modifier.width(6.dp))
        Text("Şifreler eşleşiyor", color = strongStrengthColor, fontSize = 12.sp)
    }
}

/** The card's error area: the password does not meet the rules. */
@Composable
fun RegisterErrorContent() {
    // Lists the same four conditions that isStrongPassword checks.
    Text(
        "Şifre en az 8 karakter olmalı; büyük harf, küçük harf ve rakam içermelidir",
        modifier = Modifier.padding(top = 10.dp),
        color = weakStrengthColor,
        fontSize = 12.sp
    )
}

/** An agreement checkbox with its title as a link that opens the document. */
@Composable
fun ShowSecurityCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, label: String, onOpen: () -> Unit) {
    // The checkbox and the title are separate controls: tapping the title calls onOpen and never
    // changes checked.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(checkedColor = AccentColor, uncheckedColor = Color.White.copy(alpha = 0.4f))
        )
        TextButton(onClick = onOpen) {
            Text(label, color = AccentColor, fontSize = 13.sp)
        }
    }
}

/** The card's submit button; a spinner replaces the label's icon while loading. */
@Composable
fun SecurityButton(text: String, onClick: () -> Unit, enabled: Boolean, isLoading: Boolean) {
    // Only enabled decides whether taps reach onClick; isLoading just swaps the icon.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(54.dp),
        enabled = enabled,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AccentColor,
            contentColor = Color(0xFF0A1628),
            disabledContainerColor = AccentColor.copy(alpha = 0.2f),
            disabledContentColor = Color.White.copy(alpha = 0.3f)
        )
    ) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Icon(Icons.Outlined.Lock, null, Modifier.size(18.dp))
        }
        Spacer(Modifier.width(8.dp))
        Text(text, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

/** The promise under the registration form. */
@Composable
fun SecurityPromiseDefault() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Outlined.Lock, null, Modifier.size(14.dp), Color.White.copy(alpha = 0.5f))
        Spacer(Modifier.width(6.dp))
        Text(
            "Verileriniz şifrelenir; üçüncü taraflara satılmaz veya paylaşılmaz.",
            color = Color.White.copy(alpha = 0.5f),
            fontSize = 12.sp
        )
    }
}
