/*
 * Backs a dialog for picking the temporary-unavailability reason type of a PTO draft. init reads
 * the draft's current type into the saved state, then emits every type as a row with the matching
 * one checked. Each selection replaces the stored type and re-emits the whole list, and saveChoice
 * writes the stored type back into the draft.
 */
package com.lanvalio.features.pto.ui.dialogs.reasontype

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.consts.TempUnavailabilityType
import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository
import com.lanvalio.features.pto.ui.editing.PTORequestEditingUiFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PTOReasonTypeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val editingRepository: PTOEditingRepository
) : ViewModel() {
    data class UnavailabilityReasonTypeListDto(
        val id: String,
        val textResId: Int,
        val isChecked: Boolean
    )

    /**
     * Without replay, a list emitted before the UI collects is lost, so collection must start
     * before init.
     */
    private val _optionsFlow = MutableSharedFlow<List<UnavailabilityReasonTypeListDto>>()
    val optionsFlow: SharedFlow<List<UnavailabilityReasonTypeListDto>> = _optionsFlow.asSharedFlow()

    /**
     * Kept in SavedStateHandle so it survives process recreation; null means no row is checked.
     */
    private var currentSelectedReasonType: TempUnavailabilityType?
        get() = savedStateHandle[CURRENT_SELECTED_REASON_TYPE]
        set(value) {
            savedStateHandle[CURRENT_SELECTED_REASON_TYPE] = value
        }

    fun init() {
        viewModelScope.launch {
            // Replaces any restored selection; null when there is no draft or no unavailability.
            currentSelectedReasonType = editingRepository.getLocalDraft()?.tempUnavailability?.type
            refreshOptions()
        }
    }

    private suspend fun refreshOptions() {
        _optionsFlow.emit(
            TempUnavailabilityType.entries
                .map {
                    UnavailabilityReasonTypeListDto(
                        id = it.name,
                        textResId = PTORequestEditingUiFactory.getUnavailabilityReasonType(
                            it
                        ),
                        isChecked = it == currentSelectedReasonType
                    )
                }
        )
    }

    fun onOptionSelected(reasonType: String) {
        // An unknown name gives null, unchecking every row.
        currentSelectedReasonType =
            TempUnavailabilityType.entries.firstOrNull { it.name == reasonType }

        viewModelScope.launch {
            refreshOptions()
        }
    }

    fun saveChoice() {
        // A null selection clears the draft's type.
        editingRepository.updateDraftTempUnavailability {
            it.type = currentSelectedReasonType
        }
    }

    companion object {
        private const val CURRENT_SELECTED_REASON_TYPE = "CURRENT_SELECTED_REASON_TYPE"
    }
}
