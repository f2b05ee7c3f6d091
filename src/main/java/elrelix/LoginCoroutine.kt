package elrelix

import com.rentaria.elrelix.data.repository.AuthRepository
import com.rentaria.elrelix.ui.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.update

/**
 * Coroutine block that performs the actual email/password login.
 *
 * Flow:
 * 1. Sets the auth state to loading and clears the prior error.
 * 2. Calls [AuthRepository.login].
 * 3. Posts success / error / `requiresAgreements` flag into the state.
 */
internal class LoginCoroutine(
    private val model: AuthViewModel,
    private val form: LoginForm,
) {
    suspend operator fun invoke() {
        // Loading is set and any old error cleared before the call, so a retry does not show a
        // stale error.
        model._authState.update { state ->
            state.copy(isLoading = true, error = null)
        }
        val result = model.authRepository.login(form.email, form.password)
        // One update writes every result field, so a failed login also replaces the user and
        // success flag.
        model._authState.update { state ->
            state.copy(
                isLoading = false,
                isSuccess = result.success,
                currentUser = result.user,
                error = result.errorMessage,
                agreementRequired = result.requiresAgreements,
            )
        }
    }
}
