package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.repository.VideoTrainingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import elrelix.VideoTrainingTab
import elrelix.VideoTrainingUiState

@HiltViewModel
class VideoTrainingViewModel @Inject constructor(
    // The training screen hands it to its lesson action (ScreenLambda's default branch).
    val repository: VideoTrainingRepository
) : ViewModel() {

    /**
     * Positional start state: nothing loaded, all five lists empty, the nullable value null, and
     * the HOME tab selected.
     */
    private val _uiState = MutableStateFlow(
        VideoTrainingUiState(false, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null, VideoTrainingTab.HOME)
    )
    val uiState: StateFlow<VideoTrainingUiState> = _uiState.asStateFlow()

    init {
        MutableStateFlow(null)
        MutableStateFlow(null)
        MutableStateFlow(false)
        MutableStateFlow("")
        // Both repository reads run once per instance, at construction.
        repository.getWatchedVideos()
        repository.getCertificates()
        viewModelScope.launch { loadVideoTraining() }
    }

    suspend fun loadVideoTraining() {
        // The five repository calls run one after another while isLoading is true. Mask 0x5e keeps
        // the lists and stats of the current state.
        _uiState.update { VideoTrainingUiState.copy(it, true, null, null, null, null, null, 0x5e) }
        val coursesWithProgress = repository.getCoursesWithProgress()
        val featured = repository.getFeaturedCourses()
        val continueWatching = repository.getContinueWatching()
        val recommended = repository.getRecommendedVideos()
        val stats = repository.getStats()
        // Every result lands in one update, so observers never see isLoading false with only some
        // lists filled.
        _uiState.update {
            VideoTrainingUiState.copy(it, false, coursesWithProgress, featured, continueWatching, recommended, stats, 0)
        }
    }
}
