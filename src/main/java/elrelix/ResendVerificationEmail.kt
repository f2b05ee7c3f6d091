/*
 * Resends the verification email, holding isLoading while the repository call suspends, then
 * storing its outcome in _authState.
 */
package elrelix

import com.rentaria.elrelix.ui.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.update

suspend fun AuthViewModel.resendVerificationEmail() {
    _authState.update { it.copy(isLoading = true) }
    val success = authRepository.resendVerificationEmail()
    // A single update clears loading and sets emailSent and error together.
    _authState.update {
        it.copy(
            isLoading = false,
            emailSent = success,
            error = if (!success) "E-posta gönderilemedi. Lütfen daha sonra tekrar deneyin." else null
        )
    }
}
