package elrelix

import com.rentaria.elrelix.data.repository.AuthRepository

/**
 * Auth ekranı durumu. isLoggedIn and agreementsAccepted follow AuthRepository.authState; the
 * others are set by the login, Google sign-in, verification mail and agreements actions.
 */
data class AuthUiState(
    val isLoading: Boolean = false,
    val isLoggedIn: Boolean = false,
    val isSuccess: Boolean = false,
    val currentUser: AuthRepository.User? = null,
    val error: String? = null,
    val agreementRequired: Boolean = false,
    val agreementsAccepted: Boolean = false,
    val emailSent: Boolean = false
)
