/*
 * Loads the EVV warnings for a visit from EVVRepository and converts them with
 * EVVWarningsUIFactory. The resulting list is published on a replaying flow. The save-button and
 * loading flags are kept in SavedStateHandle and exposed as StateFlows by key. approveWarning
 * approves a warning and then reloads the list, which recomputes the save-button flag.
 * submitEVVChanges reports its outcome as a one-shot success event or as a string-resource id for
 * an error dialog. Each public method launches its work in viewModelScope.
 */
package com.lanvalio.office.ui.schedule.evv.warnings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvalio.core.data.repository.office.schedule.evv.EVVRepository
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.evv.EVVWarningsUIDto

import core.common.logger.getAppLogger

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EVVWarningsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val evvRepository: EVVRepository
) : ViewModel() {

    companion object {
        private const val TAG = "EVVWarningsViewModel"
        /**
         * These keys are shared by the getStateFlow calls and the private accessors below, so a
         * write through an accessor reaches the matching StateFlow only while the strings stay
         * identical.
         */
        private const val ENABLE_SAVE_BUTTON_STATE_KEY = "ENABLE_SAVE_BUTTON_STATE"
        private const val SHOW_LOADING_INDICATOR_KEY = "SHOW_LOADING_INDICATOR"
    }


    /**
     * Replays the last list, so a list emitted before the screen collects (the cached read can
     * finish within getWarnings, before the screen resumes) is still shown.
     */
    private val _warningsListFlow = MutableSharedFlow<List<EVVWarningsUIDto>>(replay = 1)
    val warningsListFlow: SharedFlow<List<EVVWarningsUIDto>> = _warningsListFlow.asSharedFlow()
    val enableSaveButtonStateFlow: StateFlow<Boolean> =
        savedStateHandle.getStateFlow(ENABLE_SAVE_BUTTON_STATE_KEY, false)

    val showLoadingIndicatorStateFlow: StateFlow<Boolean> =
        savedStateHandle.getStateFlow(SHOW_LOADING_INDICATOR_KEY, false)

    /**
     * Has no replay, so an error id emitted while no collector is subscribed is dropped.
     */
    private val _errorDialogFlow = MutableSharedFlow<Int>()
    val errorDialogFlow: SharedFlow<Int> = _errorDialogFlow.asSharedFlow()
    private val _submitChangesSuccessFlow = MutableSharedFlow<Unit>()
    val submitChangesSuccessFlow: SharedFlow<Unit> = _submitChangesSuccessFlow.asSharedFlow()

    private var enableSaveButtonState: Boolean
        get() = savedStateHandle[ENABLE_SAVE_BUTTON_STATE_KEY] ?: false
        set(value) {
            savedStateHandle[ENABLE_SAVE_BUTTON_STATE_KEY] = value
        }
    private var showLoadingIndicator: Boolean
        get() = savedStateHandle[SHOW_LOADING_INDICATOR_KEY] ?: false
        set(value) {
            savedStateHandle[SHOW_LOADING_INDICATOR_KEY] = value
        }

    private val listUiFactory = EVVWarningsUIFactory()

    fun getWarnings(visitId: String) {
        viewModelScope.launch {
            updateUI(visitId)
        }
    }


    private suspend fun updateUI(visitId: String) {
        // The flag is raised before the suspending read and cleared after both the success and
        // failure handling.
        showLoadingIndicator = true
        val result = evvRepository.getWarnings(visitId)
        result.apply {
            onSuccess {
                val list = listUiFactory.createReport(it)
                // Saving is allowed only once every warning has been approved
                enableSaveButtonState = list.filter {
                    it.isApproved
                }.size == list.size
                _warningsListFlow.emit(list)
            }
            // A failure is only logged; the last emitted list and the save-button flag stay as
            // they were.
            exceptionOrNull()?.let {
                getAppLogger().e(TAG, "Failed to fetch EVV warnings ${it.message}")
            }
        }
        showLoadingIndicator = false

    }


    fun approveWarning(visitId: String, warningUiDto: EVVWarningsUIDto) {
        viewModelScope.launch {
            // The returned value of the approval is not inspected; updateUI always runs next and
            // shows whatever the repository now reports.
            evvRepository.approveWarning(visitId, warningUiDto.id, true)
            updateUI(visitId)
        }
    }


    fun submitEVVChanges(visitId: String) {
        viewModelScope.launch {
            showLoadingIndicator = true
            val result = evvRepository.submitEVVChanges(visitId)
            // Success and failure are exclusive in a Result, so exactly one event is emitted per
            // call.
            if (result.isSuccess) {
                _submitChangesSuccessFlow.emit(Unit)
            }
            if (result.isFailure) {
                _errorDialogFlow.emit(R.string.evv_details_error_message_save_failed)
            }
            showLoadingIndicator = false

        }
    }

    fun deleteWarnings(visitId: String) {
        viewModelScope.launch {
            // Nothing is emitted afterwards, so the shown list and flags are not refreshed by this
            // call.
            evvRepository.deleteWarnings(visitId)
        }
    }


}
