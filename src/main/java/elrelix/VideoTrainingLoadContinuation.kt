package elrelix

import com.rentaria.elrelix.ui.viewmodel.VideoTrainingViewModel
import kotlinx.coroutines.flow.update

/**
 * Turns loading on, reads five repository values one after another, then stores them all at once.
 */
suspend fun VideoTrainingViewModel.loadVideoTraining() {
    _uiState.update { it.copy(isLoading = true) }
    val coursesWithProgress = repository.getCoursesWithProgress()
    val featured = repository.getFeaturedCourses()
    val continueWatching = repository.getContinueWatching()
    val recommended = repository.getRecommendedVideos()
    val stats = repository.getStats()
    // All five results and the cleared isLoading flag are written in one copy, so observers see
    // them change together.
    _uiState.update {
        it.copy(
            isLoading = false,
            courses = coursesWithProgress,
            featuredCourses = featured,
            continueWatching = continueWatching,
            recommendedVideos = recommended,
            stats = stats
        )
    }
}
