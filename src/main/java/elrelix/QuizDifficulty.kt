package elrelix

/** How hard a scam-quiz question is. */
enum class QuizDifficulty {
    EASY,
    MEDIUM
}
