/*
 * Sends a password reset email through the view model's repository. isLoading is set around the
 * call, and a success or failure message is then posted to the event state.
 */
package elrelix

import com.rentaria.elrelix.ui.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.update

class PasswordResetAction(
    private val viewModel: AuthViewModel,
    private val cleanEmail: String
) {
    suspend fun execute() {
        viewModel.mutableAuthState.update({ state: AuthUiState ->
            state.copy(isLoading = true)
        })
        val success = viewModel.authRepository.sendPasswordResetEmail(cleanEmail)
        // isLoading is cleared before the event is posted, so observers see loading end first.
        viewModel.mutableAuthState.update({ state: AuthUiState ->
            state.copy(isLoading = false)
        })
        viewModel.mutableEventState.value = if (success) {
            "Şifre sıfırlama bağlantısı $cleanEmail adresine gönderildi."
        } else {
            "E-posta gönderilemedi. Adresi kontrol et."
        }
    }
}
