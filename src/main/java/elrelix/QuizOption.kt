package elrelix

/** One answer of a quiz question, in Turkish and English. */
data class QuizOption(
    val textTr: String,
    val textEn: String
)
