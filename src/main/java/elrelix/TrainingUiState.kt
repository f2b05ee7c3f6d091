package elrelix

/**
 * State of the training screen: the course progress card and the scam quiz, which counts right
 * and wrong answers. TrainingViewModel builds it positionally, so keep this order.
 */
data class TrainingUiState(
    val isLoading: Boolean,
    val completedCourses: Int,
    val totalCourses: Int,
    val score: Int,
    val correctAnswers: Int,
    val wrongAnswers: Int,
    val isQuizActive: Boolean,
    val currentQuestion: QuizQuestion?,
    val showExplanation: Boolean,
    val selectedOptionIndex: Int?,
    val quizQuestions: List<QuizQuestion>,
    val currentQuestionIndex: Int,
    val isQuizCompleted: Boolean
)
