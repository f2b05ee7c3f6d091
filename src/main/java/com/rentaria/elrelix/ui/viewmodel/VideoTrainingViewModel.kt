package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.repository.VideoTrainingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import elrelix.VideoTrainingTab
import elrelix.VideoTrainingUiState

@HiltViewModel
class VideoTrainingViewModel @Inject constructor(
    private val repository: VideoTrainingRepository
) : ViewModel() {

    /**
     * Positional start state: nothing loaded, all four lists empty, the nullable value null, and
     * the HOME tab selected.
     */
    private val _uiState = MutableStateFlow(
        VideoTrainingUiState(false, emptyList(), emptyList(), emptyList(), emptyList(), null, VideoTrainingTab.HOME)
    )

    init {
        MutableStateFlow(null)
        MutableStateFlow(null)
        MutableStateFlow(false)
        MutableStateFlow("")
        // Both repository reads run once per instance, at construction.
        repository.getWatchedVideos()
        repository.getCertificates()
        viewModelScope.launch { }
    }
}
