/*
 * Backs the quarantine screens with a list of quarantined items streamed from the repository and
 * one selected item that the detail view reads. markAsRead both updates an item and fills that
 * selection, so the detail screen's content comes from that call. blockItem hands its work to a
 * coroutine block in viewModelScope.
 */
package com.rentaria.elrelix.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rentaria.elrelix.data.repository.QuarantineRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import elrelix.BlockItemCoroutine
import elrelix.MarkQuarantineReadCoroutine
import elrelix.QuarantinedItem

@HiltViewModel
class QuarantineViewModel @Inject constructor(
    val quarantineRepository: QuarantineRepository
) : ViewModel() {

    /**
     * Shows an empty list until the repository's first emission, and keeps the upstream collected
     * for 5 s after the last subscriber leaves.
     */
    val quarantinedItems = quarantineRepository.getAllQuarantinedItems()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    private val _selectedItem = MutableStateFlow<QuarantinedItem?>(null)
    val selectedItemFlow: StateFlow<QuarantinedItem?> = _selectedItem.asStateFlow()

    /** Marks the item read, then loads it as the selected item the detail screen shows. */
    fun markAsRead(id: Long) {
        viewModelScope.launch {
            // The read marking finishes before the item is fetched for the selection.
            MarkQuarantineReadCoroutine(this@QuarantineViewModel, id)()
            _selectedItem.value = quarantineRepository.getQuarantinedItemById(id)
        }
    }

    fun blockItem(id: Long) {
        viewModelScope.launch(block = BlockItemCoroutine(this, id))
    }
}
