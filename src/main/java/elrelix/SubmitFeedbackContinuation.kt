/*
 * Sends a feedback entry through the view model's repository and writes the outcome into its
 * _feedbackState as a FeedbackUiState, either a success payload or an error message.
 */
package elrelix

import com.rentaria.elrelix.ui.viewmodel.FeedbackViewModel

/**
 * Submits the feedback through the repository and maps the result to UI state.
 */
class SubmitFeedbackContinuation(
    private val model: FeedbackViewModel,
    private val type: String,
    private val message: String,
    private val rating: Int
) {
    suspend operator fun invoke() {
        val result = model.feedbackRepository.submitFeedback(type, message, rating)
        // A failure whose throwable has a null message falls back to a fixed string, so the Error
        // state always carries text.
        result
            .onSuccess { data: String ->
                model._feedbackState.value = FeedbackUiState.Success(data)
            }
            .onFailure { throwable: Throwable ->
                model._feedbackState.value =
                    FeedbackUiState.Error(throwable.message ?: "Bilinmeyen hata")
            }
    }
}
