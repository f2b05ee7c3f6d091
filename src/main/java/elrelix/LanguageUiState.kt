package elrelix

/** The settings screen's profile state: whether an update runs, its error, and whether it succeeded. */
data class LanguageUiState(
    val isLoading: Boolean,
    val error: String?,
    val isSuccess: Boolean,
)
