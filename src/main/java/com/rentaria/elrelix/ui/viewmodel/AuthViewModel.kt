package com.rentaria.elrelix.ui.viewmodel

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.repository.AuthRepository
import com.rentaria.elrelix.data.repository.AuthRepository.AgreementsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import elrelix.AuthEvent
import elrelix.AuthUiState
import elrelix.LoginForm

/**
 * Auth ekranı ViewModel'i.
 * AuthRepository'den gelen oturum ve UI state'ini yönetir.
 *
 * - AuthState ile oturum yönetimi
 * - Form validation
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
) : ViewModel() {

    internal val _authState = MutableStateFlow(AuthUiState())
    internal val mutableAuthState get() = _authState
    val authState: StateFlow<AuthUiState> = _authState.asStateFlow()

    // Login form validation state
    private val _formState = MutableStateFlow(LoginForm())
    internal val mutableFormState get() = _formState
    val formState: StateFlow<LoginForm> = _formState.asStateFlow()

    // Agreements state (KVKK, privacy vb.)
    private val _agreementsState = MutableStateFlow(AgreementsState(false, false, false, false, 0, null))
    internal val mutableAgreementsState get() = _agreementsState

    // Error/Event state
    private val _eventState = MutableStateFlow<AuthEvent?>(null)
    internal val mutableEventState get() = _eventState
    val eventState: StateFlow<AuthEvent?> = _eventState.asStateFlow()

    init {
        // AuthRepository'den gelen durumu izle
        authRepository.authState
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), AuthRepository.AuthState())

        // AuthRepository'den gelen durumu UI state'e aktar
        viewModelScope.launch {
            // Only these two session fields are copied; every other AuthUiState field keeps its
            // current value.
            authRepository.authState.collect { authState ->
                _authState.value = _authState.value.copy(
                    isLoggedIn = authState.isLoggedIn,
                    agreementsAccepted = authState.agreementsAccepted,
                )
            }
        }

        // Agreements state değişimini izle
        viewModelScope.launch {
            // Each emission replaces the whole agreements state.
            authRepository.agreementsState.collect { agreements ->
                _agreementsState.value = agreements
            }
        }
    }

    /**
     * Form ve onay state'lerini sıfırlar.
     */
    fun resetStates() {
        // Agreements return to defaults only until agreementsState emits again, which then
        // overwrites them.
        _formState.value = LoginForm()
        _agreementsState.value = AgreementsState(false, false, false, false, 0, null)
    }

    /**
     * @param email Girilen e-posta adresi
     * @return Hata mesajı veya null (geçerli ise)
     */
    fun validateEmail(email: String): String? {
        // The blank check comes first, so empty or whitespace-only input gets the "required"
        // message instead of the format one.
        return when {
            email.isBlank() -> "E-posta adresi gerekli"
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> "Geçerli bir e-posta adresi girin"
            else -> null
        }
    }
}
