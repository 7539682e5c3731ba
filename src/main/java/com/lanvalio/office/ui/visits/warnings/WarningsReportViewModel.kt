/*
 * Drives a screen that lists a visit's warnings report and then submits the visit. init stores the
 * visit id, builds a WarningReportUiFactory from cached admin permissions, and emits the report as
 * UI items. The screen records a KEEP or REPLACE choice for each variant visit through
 * setVariantVisitState, and those choices shape both the report items and the submission. submit
 * reloads the visit, sorts its orphan report items by the recorded choices, and emits the
 * repository's result. Button and loading flags live in the SavedStateHandle.
 */
package com.lanvalio.office.ui.visits.warnings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvalio.office.model.consts.visits.VariantVisitState
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto
import com.lanvalio.office.repository.AdminPermissionsRepository
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WarningsReportViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    visitEditingRepository: VisitEditingRepository,
    private val adminPermissionsRepository: AdminPermissionsRepository,
) : BaseVisitDetailsViewModel(savedStateHandle, visitEditingRepository) {

    companion object {
        private const val WARNINGS_RESOLVED = "WARNINGS_RESOLVED"
        private const val LOADING_INDICATOR_STATE = "LOADING_INDICATOR_STATE"
    }

    /**
     * Assigned only inside init's coroutine, after the cached admin permissions are read.
     */
    private lateinit var uiFactory: WarningReportUiFactory
    /**
     * Keyed by variant visit id; a repeated id overwrites the earlier choice. Read when the report
     * UI is built and again in submit.
     */
    private val variantVisitsStates = mutableMapOf<String, VariantVisitState>()
    /**
     * Replays the last report, so a report emitted before the screen starts collecting is still
     * delivered.
     */
    private val _warningsReportFlow = MutableSharedFlow<List<WarningsReportDto>>(replay = 1)
    val warningsReportFlow: SharedFlow<List<WarningsReportDto>> = _warningsReportFlow.asSharedFlow()
    /**
     * Has no replay, so a result emitted while nothing is collecting is dropped.
     */
    private val _submitVisitFlow = MutableSharedFlow<Result<Unit>>()
    val submitVisitFlow: SharedFlow<Result<Unit>> = _submitVisitFlow.asSharedFlow()
    /**
     * Kept in savedStateHandle under WARNINGS_RESOLVED and starts as false.
     */
    val buttonState = SavedStateHandleWrapper(savedStateHandle, WARNINGS_RESOLVED, false)
    val loadingIndicatorState = SavedStateHandleWrapper(savedStateHandle, LOADING_INDICATOR_STATE, false)

    override val TAG: String
        get() = this::class.java.simpleName

    /**
     * Must run before submit, because both read the visit id through requireValue. If the visit
     * fails to load or has no warnings report, nothing is emitted.
     */
    fun init(visitId: String) {
        visitIdState.set(visitId)
        viewModelScope.launch {
            uiFactory = WarningReportUiFactory(adminPermissionsRepository.getCachedAdminPermissions())
            visitEditingRepository.getEditableVisit(visitIdState.requireValue()).getOrNull()?.warningsReport?.let {
                _warningsReportFlow.emit(uiFactory.createReportUi(it, variantVisitsStates))
            }
        }
    }

    fun updateButtonState(items: List<WarningsReportDto>) {
        // all returns true for an empty list, so an empty report also enables the button.
        buttonState.set(items.all { it.isApproved })
    }

    fun setVariantVisitState(variantVisitId: String, variantVisitState: VariantVisitState) {
        variantVisitsStates[variantVisitId] = variantVisitState
    }

    fun submit() {
        viewModelScope.launch {
            // If the visit cannot be loaded, nothing is emitted and the loading indicator is never
            // set.
            visitEditingRepository.getEditableVisit(visitIdState.requireValue()).getOrNull()?.let { editableVisit ->
                loadingIndicatorState.set(true)
                val variantVisitsToKeep = arrayListOf<String>()
                val variantVisitsToReplace = arrayListOf<String>()
                editableVisit.warningsReport?.orphansReport?.reportItems?.forEach {
                    // An orphan item with no recorded choice goes into neither list and is only
                    // logged.
                    when (variantVisitsStates[it.visitId]) {
                        VariantVisitState.KEEP -> variantVisitsToKeep.add(it.visitId)
                        VariantVisitState.REPLACE -> variantVisitsToReplace.add(it.visitId)
                        else -> appLogger.e(TAG, "Encountered an unexpected state while checking for variant visits to replace/keep")
                    }
                }
                val result =
                    visitEditingRepository.submitVisit(editableVisit, variantVisitsToReplace, variantVisitsToKeep)
                _submitVisitFlow.emit(result)
                // The indicator is cleared only after the result has been emitted.
                loadingIndicatorState.set(false)
            }
        }
    }
}
