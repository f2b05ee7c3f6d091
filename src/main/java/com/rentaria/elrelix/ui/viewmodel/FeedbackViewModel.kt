package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.repository.FeedbackRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import elrelix.FeedbackUiState
import elrelix.SubmitFeedbackContinuation

/**
 * Kullanıcı geri bildirimi ekranı için ViewModel.
 */
@HiltViewModel
class FeedbackViewModel @Inject constructor(
    val feedbackRepository: FeedbackRepository,
) : ViewModel() {

    /**
     * The explicit type argument widens the flow to FeedbackUiState; without it the type would be
     * inferred as Idle alone and other states could not be assigned.
     */
    internal val _feedbackState = MutableStateFlow<FeedbackUiState>(FeedbackUiState.Idle)
    val feedbackState: StateFlow<FeedbackUiState> = _feedbackState.asStateFlow()

    /** Shows Submitting, then the Success or Error that SubmitFeedbackContinuation maps. */
    fun submitFeedback(type: String, message: String, rating: Int) {
        _feedbackState.value = FeedbackUiState.Submitting
        viewModelScope.launch { SubmitFeedbackContinuation(this@FeedbackViewModel, type, message, rating)() }
    }
}
