package elrelix

/** Submission state of the feedback screen; Success carries the id the repository returns. */
sealed class FeedbackUiState {
    object Idle : FeedbackUiState()
    object Submitting : FeedbackUiState()
    data class Success(val feedbackId: String) : FeedbackUiState()
    data class Error(val message: String) : FeedbackUiState()
}
