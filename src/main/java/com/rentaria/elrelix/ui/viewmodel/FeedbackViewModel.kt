package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.rentaria.elrelix.data.repository.FeedbackRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import elrelix.FeedbackState

/**
 * Kullanıcı geri bildirimi ekranı için ViewModel.
 */
@HiltViewModel
class FeedbackViewModel @Inject constructor(
    private val feedbackRepository: FeedbackRepository,
) : ViewModel() {

    /**
     * The explicit type argument widens the flow to FeedbackState; without it the type would be
     * inferred as Idle alone and other states could not be assigned.
     */
    private val _feedbackState = MutableStateFlow<FeedbackState>(FeedbackState.Idle)
    val feedbackState: StateFlow<FeedbackState> = _feedbackState.asStateFlow()
}
