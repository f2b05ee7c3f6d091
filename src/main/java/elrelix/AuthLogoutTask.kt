/*
 * Signs the user out through the repository, then resets the view model's auth, login form and
 * agreements state to fresh values; if logout throws, none of this state is reset.
 */
package elrelix

import com.rentaria.elrelix.data.repository.AuthRepository.AgreementsState
import com.rentaria.elrelix.ui.viewmodel.AuthViewModel
import kotlinx.coroutines.flow.update

object AuthLogoutTask {
    suspend operator fun invoke(authViewModel: AuthViewModel) {
        authViewModel.authRepository.logout()
        authViewModel.mutableAuthState.update { AuthUiState() }
        authViewModel.mutableFormState.value = LoginForm()
        authViewModel.mutableAgreementsState.value = AgreementsState(false, false, false, false, 0, null)
    }
}
