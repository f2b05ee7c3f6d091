package elrelix

import com.rentaria.elrelix.ui.viewmodel.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine block that signs in with a Google ID token, started in the view model's scope once
 * the Google sign-in intent returned RESULT_OK. Like [LoginCoroutine], it sets loading, calls
 * [com.rentaria.elrelix.data.repository.AuthRepository.loginWithGoogle] and posts the result.
 * completion is the slot the Java caller fills with null; it is not used.
 */
class GoogleSignInAction(
    private val viewModel: AuthViewModel,
    private val idToken: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._authState.update { state ->
            state.copy(isLoading = true, error = null)
        }
        val result = viewModel.authRepository.loginWithGoogle(idToken)
        viewModel._authState.update { state ->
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
