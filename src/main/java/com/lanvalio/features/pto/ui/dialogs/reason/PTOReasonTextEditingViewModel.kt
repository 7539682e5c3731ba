/*
 * Fills a reason-editing dialog with the reason from the locally stored PTO draft and writes
 * edited text back into that draft through the repository; the screen collects initialReasonFlow,
 * then calls init.
 */
package com.lanvalio.features.pto.ui.dialogs.reason

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PTOReasonTextEditingViewModel @Inject constructor(
        private val savedStateHandle: SavedStateHandle,
        private val editingRepository: PTOEditingRepository
) : ViewModel() {
    /**
     * With no replay or buffer, a reason emitted while nobody collects is dropped, so collection
     * must start before init runs.
     */
    private val _initialReasonFlow = MutableSharedFlow<String>()
    val initialReasonFlow: SharedFlow<String> = _initialReasonFlow.asSharedFlow()

    fun init() {
        viewModelScope.launch {
            val localDraft = editingRepository.getLocalDraft()
            // Only a draft that already has a reason is emitted
            localDraft?.requestReason?.let {
                _initialReasonFlow.emit(it)
            }
        }
    }

    fun save(reason: String) {
        // The write runs in viewModelScope and is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            editingRepository.updateDraft { model ->
                model.requestReason = reason
            }
        }
    }
}
