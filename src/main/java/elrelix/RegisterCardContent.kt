/*
 * Renders the account-registration card as the body of a column: a bordered, padded column with
 * text fields, a password strength panel, match feedback, three agreement checkboxes, a submit
 * button and an error area. Every value it shows comes from the constructor. Text and checkbox
 * edits write straight into the passed MutableState objects, so the caller owns and reads all form
 * state. Flags such as passwordMismatch, isEnabled and hasNoError arrive already computed, and the
 * card only uses them to decide what to show. Submitting goes through a remembered RegisterAction
 * built from registerAction, isLoading and the name, email and password states.
 */
package elrelix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.PersonAdd
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Because the class implements a composable function type with a ColumnScope receiver, an instance
 * can be passed wherever such a content lambda is expected.
 */
class RegisterCardContent(
    val focusManager: androidx.compose.ui.focus.FocusManager,
    val passwordMismatch: Boolean,
    val onLegalClick: (String) -> Unit,
    val registerAction: (String, String, String) -> Unit,
    val isEnabled: Boolean,
    val hasNoError: Boolean,
    val fullName: MutableState<String>,
    val email: MutableState<String>,
    val phone: MutableState<String>,
    val password: MutableState<String>,
    val passwordVisible: MutableState<Boolean>,
    val passwordRules: StrengthData,
    val confirmPassword: MutableState<String>,
    val kvkkAccepted: MutableState<Boolean>,
    val privacyAccepted: MutableState<Boolean>,
    val userAgreementAccepted: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    /**
     * Lays out, top to bottom: header row, name, email, phone, password with its strength panel,
     * confirmation with match feedback, three consent checkboxes, submit button and error area.
     * (Written back from its compiled form, whose inline layout calls are Compose internals.)
     */
    @Composable
    override fun invoke(CardScope: ColumnScope) {
        val neutralAccent = RegisterNeutralAccent
        // The border comes before the padding, so the 1 dp gradient line traces the outer rounded
        // edge and the 20 dp padding insets the content inside it. Swapping the two would draw the
        // border 20 dp in from the card's edge. The gradient runs from the accent colour at 30 %
        // through white at 10 % to neutralAccent at 30 %.
        val cardModifier = Modifier.fillMaxWidth(1.0f)
            .border(
                1.dp,
                Brush.linearGradient(
                    listOf(
                        AccentColor.copy(alpha = 0.3f),
                        Color.White.copy(alpha = 0.1f),
                        neutralAccent.copy(alpha = 0.3f)
                    )
                ),
                RoundedCornerShape(20.0f.dp)
            )
            .padding(20.0f.dp)
        Column(modifier = cardModifier) {
            // The row centres its children vertically.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Outlined.PersonAdd, null, Modifier.size(22.0f.dp), AccentColor)
                Spacer(Modifier.width(10.dp))
                Text("Yeni Hesap", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(20.0f.dp))
            val fullName = this@RegisterCardContent.fullName
            // Each setter is built once and keeps the first state it captured, even if a later card
            // passes a different state object.
            val booleanCallback = remember { { it: String -> fullName.value = it } }
            val focusManager = this@RegisterCardContent.focusManager
            // Keyed on focusManager, so a new action is made only when a different manager is
            // passed. Each field passes its own number, 1 through 5, in field order.
            val fullNameNext = remember(focusManager) { KeyboardFocusAction(focusManager, 1) }
            // Where the password fields pass true, the visibility flag and a toggle, this field
            // passes false, false and null.
            RegisterTextField(fullName.value, booleanCallback, "Ad Soyad", Icons.Outlined.Person, false, false, null, KeyboardOptions(imeAction = ImeAction.Next), KeyboardActions(onNext = fullNameNext))
            Spacer(Modifier.height(14.0f.dp))
            val email = this@RegisterCardContent.email
            val booleanCallback2 = remember { { it: String -> email.value = it } }
            val emailNext = remember(focusManager) { KeyboardFocusAction(focusManager, 2) }
            RegisterTextField(email.value, booleanCallback2, "E-posta", Icons.Outlined.Email, false, false, null, KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next), KeyboardActions(onNext = emailNext))
            Spacer(Modifier.height(14.0f.dp))
            val phone = this@RegisterCardContent.phone
            val booleanCallback3 = remember { { it: String -> phone.value = it } }
            val phoneNext = remember(focusManager) { KeyboardFocusAction(focusManager, 3) }
            RegisterTextField(phone.value, booleanCallback3, "Telefon", Icons.Outlined.Phone, false, false, null, KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next), KeyboardActions(onNext = phoneNext))
            Spacer(Modifier.height(14.0f.dp))
            val password = this@RegisterCardContent.password
            val booleanCallback4 = remember { { it: String -> password.value = it } }
            val passwordVisible = this@RegisterCardContent.passwordVisible
            // Password and confirmation each remember their own toggle over the one passwordVisible
            // state.
            val visibilityToggle = remember { { passwordVisible.value = !passwordVisible.value } }
            val passwordNext = remember(focusManager) { KeyboardFocusAction(focusManager, 4) }
            // Both password fields read the same passwordVisible.value, so tapping either toggle
            // reveals or hides both fields together.
            RegisterTextField(password.value, booleanCallback4, "Şifre", Icons.Outlined.Lock, true, passwordVisible.value, visibilityToggle, KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next), KeyboardActions(onNext = passwordNext))
            // The strength panel shows once at least one character is typed. For example, "a" has
            // length 1 and shows the panel, while clearing the field to "" hides it again. Spaces
            // count here, unlike the blank check used for the confirmation.
            val z = password.value.length > 0
            // Uses the column scope, so the panel animates in and out within the column.
            AnimatedVisibility(z) { ShowPasswordStrengthBar(this@RegisterCardContent.passwordRules) }
            Spacer(Modifier.height(14.0f.dp))
            val confirmPassword = this@RegisterCardContent.confirmPassword
            val booleanCallback5 = remember { { it: String -> confirmPassword.value = it } }
            val visibilityToggle2 = remember { { passwordVisible.value = !passwordVisible.value } }
            // The last field uses ImeAction.Done; the earlier fields use Next.
            val confirmDone = remember(focusManager) { KeyboardFocusAction(focusManager, 5) }
            RegisterTextField(confirmPassword.value, booleanCallback5, "Şifre Tekrar", Icons.Outlined.Lock, true, passwordVisible.value, visibilityToggle2, KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done), KeyboardActions(onDone = confirmDone))
            val confirmBlank = confirmPassword.value.isBlank()
            val passwordMismatch = this@RegisterCardContent.passwordMismatch
            // The card never compares the two passwords itself; it relies on passwordMismatch from
            // the caller. With confirmation "abc1" and passwordMismatch false, z2 is true and the
            // match message appears.
            val z2 = !confirmBlank && !passwordMismatch
            AnimatedVisibility(z2) { PasswordsMatchContent() }
            // Among non-blank confirmations this condition is the opposite of z2, so at most one
            // of the two messages is visible. A blank or whitespace-only confirmation such as "  "
            // shows neither.
            AnimatedVisibility(!confirmPassword.value.isBlank() && passwordMismatch) { CompiledContent(this, PasswordMismatchComposable.INSTANCE) }
            Spacer(Modifier.height(24.0f.dp))
            Text("Güvenlik Sözleşmeleri", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(12.0f.dp))
            val kvkkAccepted = this@RegisterCardContent.kvkkAccepted
            // The checkbox setters only store the new Boolean in the caller's state. The card
            // never reads these flags to gate the button; only isEnabled and isLoading do that.
            val booleanCallback6 = remember { { it: Boolean -> kvkkAccepted.value = it } }
            val onLegalClick = this@RegisterCardContent.onLegalClick
            // The three legal links share onLegalClick and differ only in the document they open.
            val openKvkkText = remember(onLegalClick) { { onLegalClick(AgreementType.KVKK.name) } }
            ShowSecurityCheckbox(kvkkAccepted.value, booleanCallback6, "KVKK Aydınlatma Metni", openKvkkText)
            val privacyAccepted = this@RegisterCardContent.privacyAccepted
            val booleanCallback7 = remember { { it: Boolean -> privacyAccepted.value = it } }
            val openPrivacyPolicy = remember(onLegalClick) { { onLegalClick(AgreementType.PRIVACY.name) } }
            ShowSecurityCheckbox(privacyAccepted.value, booleanCallback7, "Gizlilik Politikası", openPrivacyPolicy)
            val userAgreementAccepted = this@RegisterCardContent.userAgreementAccepted
            val booleanCallback8 = remember { { it: Boolean -> userAgreementAccepted.value = it } }
            val openUserAgreement = remember(onLegalClick) { { onLegalClick(AgreementType.TERMS.name) } }
            ShowSecurityCheckbox(userAgreementAccepted.value, booleanCallback8, "Kullanıcı Sözleşmesi", openUserAgreement)
            Spacer(Modifier.height(20.0f.dp))
            val isLoading = this@RegisterCardContent.isLoading
            // The label follows isLoading: true gives "Hesap Oluşturuluyor...", and false gives
            // "Korumaya Başla".
            val str = if (isLoading.value) "Hesap Oluşturuluyor..." else "Korumaya Başla"
            val registerAction = this@RegisterCardContent.registerAction
            // Keyed only on registerAction, so the isLoading, fullName, email and password states
            // captured on the first build stay in use until registerAction changes.
            val onRegister = remember(registerAction) { RegisterAction(registerAction, isLoading, fullName, email, password) }
            // The button is enabled only when isEnabled is true and isLoading is false. With
            // isEnabled true and isLoading true it is disabled, and it stays that way for as long
            // as isLoading holds, whatever isEnabled says. The fourth argument passes the raw
            // loading flag.
            SecurityButton(str, onRegister, this@RegisterCardContent.isEnabled && !isLoading.value, isLoading.value)
            // The error area appears whenever hasNoError is false and animates out once the caller
            // passes true.
            AnimatedVisibility(!this@RegisterCardContent.hasNoError) { RegisterErrorContent() }
        }
    }
}
