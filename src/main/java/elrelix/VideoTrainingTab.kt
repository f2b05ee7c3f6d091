package elrelix

/** Which part of the video training screen is shown (VideoTrainingUiState.viewMode). */
enum class VideoTrainingTab {
    HOME
}
