/*
 * Exposes the ad manager's premium flag to the UI as a StateFlow.
 */
package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.ads.AdManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Reklam durumunu UI'a sunan ViewModel.
 */
@HiltViewModel
class AdViewModel @Inject constructor(
    val adManager: AdManager,
) : ViewModel() {

    /**
     * Holds false until the first value arrives, and stays collected for 5 seconds after the last
     * subscriber leaves.
     */
    val adState = adManager.isPremium
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
}
