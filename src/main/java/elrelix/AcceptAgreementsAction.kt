/*
 * Suspending block that persists agreement acceptance through the auth view model's repository,
 * then flags it in the auth state.
 */
package elrelix

import com.rentaria.elrelix.ui.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class AcceptAgreementsAction(val `$this_acceptAgreements`: AuthViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        `$this_acceptAgreements`.authRepository.acceptAgreements()
        // The state only flips if the repository call returns without throwing.
        `$this_acceptAgreements`.mutableAuthState.update { it.copy(agreementsAccepted = true) }
    }
}
