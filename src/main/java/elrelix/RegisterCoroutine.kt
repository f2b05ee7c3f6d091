package elrelix

import com.rentaria.elrelix.data.repository.AuthRepository
import com.rentaria.elrelix.ui.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.update

/**
 * Coroutine block that registers a new account, like [LoginCoroutine]: sets loading, calls
 * [AuthRepository.register] (which also sends the verification mail) and posts the result;
 * emailSent tells the verification screen that a mail went out. Returns whether it succeeded.
 */
internal class RegisterCoroutine(
    private val model: AuthViewModel,
    private val name: String,
    private val email: String,
    private val password: String,
) {
    suspend operator fun invoke(): Boolean {
        model._authState.update { state ->
            state.copy(isLoading = true, error = null)
        }
        val result = model.authRepository.register(email, password, name)
        model._authState.update { state ->
            state.copy(
                isLoading = false,
                currentUser = result.user,
                error = result.errorMessage,
                emailSent = result.success,
            )
        }
        return result.success
    }
}
