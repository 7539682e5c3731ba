/*
 * Backs a bottom sheet where the user picks a reason for an unverified EVV start or end time, with
 * `args.sectionCategory` choosing which side. `getEVVReasons` resolves the temp visit id, loads
 * the EVV details and emits a header and the reason list. `search` reloads the list and filters it
 * by a text query. `selectReason` only keeps the choice in saved state, and `save` later writes it
 * to the repository and signals the sheet to close. `_loadingFlow` is set around each load, and
 * failures go to the dialog or toast flows.
 */
package com.lanvalio.office.ui.schedule.evv.reasons

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.data.schedule.evv.EVVReasonModel
import com.lanvalio.core.data.repository.office.schedule.evv.EVVRepository
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.BottomSheetHeaderUiDto
import com.lanvalio.office.model.dto.evv.EVVReasonsUiDto
import com.lanvalio.office.model.dto.evv.EVVTimeSectionCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.selsano.common.R as CommonR

@HiltViewModel
class EVVReasonsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val evvRepository: EVVRepository,
) : ViewModel() {

    companion object {
        private const val SELECTED_REASON_ID_KEY = "SELECTED_REASON_ID"
    }

    /**
     * Reads the same saved-state key that the `selectedReasonId` property writes, so every
     * `selectReason` call updates this flow, and the value survives process recreation.
     */
    val selectedReasonIdFlow: StateFlow<String?> = savedStateHandle.getStateFlow<String?>(SELECTED_REASON_ID_KEY, null)

    /**
     * With no replay, a value emitted while nothing collects is dropped, so the UI must already be
     * collecting before a load starts.
     */
    private val _evvReasonsFlow = MutableSharedFlow<List<EVVReasonsUiDto>>()
    val evvReasonsFlow: SharedFlow<List<EVVReasonsUiDto>> = _evvReasonsFlow.asSharedFlow()

    private val _errorDialogFlow = MutableSharedFlow<Int>()
    val errorDialogFlow: SharedFlow<Int> = _errorDialogFlow.asSharedFlow()

    private val _errorToastFlow = MutableSharedFlow<Int>()
    val errorToastFlow: SharedFlow<Int> = _errorToastFlow.asSharedFlow()

    private val _headerFlow = MutableSharedFlow<BottomSheetHeaderUiDto>()
    val headerFlow: SharedFlow<BottomSheetHeaderUiDto> = _headerFlow.asSharedFlow()

    private val _dismissDialogFlow = MutableSharedFlow<Unit>()
    val dismissDialogFlow: SharedFlow<Unit> = _dismissDialogFlow.asSharedFlow()

    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()

    /**
     * Holds the latest search so that starting a new query cancels the previous one, and only the
     * newest result is emitted.
     */
    private var searchJob: Job? = null

    private var selectedReasonId: String?
        get() = savedStateHandle[SELECTED_REASON_ID_KEY]
        set(value) {
            savedStateHandle[SELECTED_REASON_ID_KEY] = value
        }

    fun getEVVReasons(
        args: EVVReasonsBottomSheetDialogFragmentArgs,
        context: Context,
    ) {
        viewModelScope.launch {
            _loadingFlow.emit(true)

            // Every repository call takes this temp id rather than `args.visitId` directly.
            val tempVisitId = evvRepository.getTempVisitId(args.visitId)
            val evvDetails = evvRepository.getEVVDetails(tempVisitId).getOrNull()

            if (evvDetails != null) {
                // Picks the reason already stored for this section. A null value means the header
                // shows the default label and no row is marked selected.
                val unverifiedTimeReason = when (args.sectionCategory) {
                    EVVTimeSectionCategory.START -> evvDetails.unverifiedStartTimeReason
                    EVVTimeSectionCategory.END -> evvDetails.unverifiedEndTimeReason
                }

                // get Header
                val headerDto = getHeader(args, context, unverifiedTimeReason)
                _headerFlow.emit(headerDto)

                // get EVV Reasons
                val evvReasonsResponse = evvRepository.getEVVReasons(tempVisitId)
                // On failure the list is not emitted at all, so the UI keeps whatever list it
                // showed before.
                if (evvReasonsResponse.isSuccess) {
                    val listEVVReasons = evvReasonsResponse.getOrThrow().map {
                        it.asUiDto(unverifiedTimeReason?.id)
                    }
                    _evvReasonsFlow.emit(listEVVReasons)
                }
                evvReasonsResponse.exceptionOrNull()?.let { emitGeneralToastError() }
            } else {
                // Reached when the details call fails or returns null, in which case no header is
                // emitted and no reasons are requested.
                _errorDialogFlow.emit(R.string.evv_details_error_message_evv_not_found)
            }

            // Runs on both branches, so the loading indicator is cleared whether details were
            // found or not.
            _loadingFlow.emit(false)
        }
    }

    fun search(
        query: String,
        args: EVVReasonsBottomSheetDialogFragmentArgs,
    ) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _loadingFlow.emit(true)

            val tempVisitId = evvRepository.getTempVisitId(args.visitId)
            val evvDetails = evvRepository.getEVVDetails(tempVisitId).getOrNull()

            // Unlike `getEVVReasons`, missing details do not stop the search. The list still
            // loads, just with no row marked selected.
            val unverifiedTimeReason = when (args.sectionCategory) {
                EVVTimeSectionCategory.START -> evvDetails?.unverifiedStartTimeReason
                EVVTimeSectionCategory.END -> evvDetails?.unverifiedEndTimeReason
            }

            // get EVV Reasons
            val evvReasonsResponse = evvRepository.getEVVReasons(tempVisitId)

            if (evvReasonsResponse.isSuccess) {
                // `contains` is case-sensitive and an empty query matches every reason, e.g.
                // "Late" matches "Late arrival" but not "late arrival".
                val listEVVReasons = evvReasonsResponse.getOrThrow()
                    .filter { it.text.contains(query) }
                    .map { it.asUiDto(unverifiedTimeReason?.id) }
                // Row selection follows the stored reason, not an id picked through `selectReason`
                // but not yet saved.
                _evvReasonsFlow.emit(listEVVReasons)
            }
            evvReasonsResponse.exceptionOrNull()?.let { emitGeneralToastError() }

            _loadingFlow.emit(false)
        }
    }

    private fun getHeader(
        args: EVVReasonsBottomSheetDialogFragmentArgs,
        context: Context,
        reasonModel: EVVReasonModel?,
    ): BottomSheetHeaderUiDto {
        val title = when (args.sectionCategory) {
            EVVTimeSectionCategory.START -> context.getString(R.string.evv_label_edit_unverified_time_start_reason)
            EVVTimeSectionCategory.END -> context.getString(R.string.evv_label_edit_unverified_time_end_reason)
        }
        val subTitle = reasonModel?.text
        // Shows the "current value" label when a reason is already stored, and the default-value
        // label otherwise.
        val selectedLabel = if (reasonModel != null) {
            context.getString(R.string.time_picker_label_current_value)
        } else {
            context.getString(R.string.evv_label_edit_unverified_time_default_value)
        }
        return BottomSheetHeaderUiDto(title, subTitle, selectedLabel)
    }

    /**
     * Only records the choice in saved state, and nothing reaches the repository until `save`
     * runs.
     */
    fun selectReason(reasonId: String) {
        this.selectedReasonId = reasonId
    }

    /**
     * A null `id` never matches, so with no stored reason every row is unselected.
     */
    private fun EVVReasonModel.asUiDto(id: String?): EVVReasonsUiDto {
        return EVVReasonsUiDto(
            id = this.id,
            text = this.text,
            isSelected = id != null && this.id == id,
        )
    }

    fun save(visitId: String, sectionCategory: EVVTimeSectionCategory) {
        viewModelScope.launch {
            val tempVisitId = evvRepository.getTempVisitId(visitId)

            // Only the side named by `sectionCategory` receives the chosen id, and the other side
            // is passed as null. If nothing was selected, both are null.
            val startReasonId = when (sectionCategory) {
                EVVTimeSectionCategory.START -> selectedReasonId
                else -> null
            }

            val endReasonId = when (sectionCategory) {
                EVVTimeSectionCategory.END -> selectedReasonId
                else -> null
            }

            evvRepository.setSelectedReason(tempVisitId, startReasonId, endReasonId)
            // Emitted only after `setSelectedReason` returns, so the sheet closes once the write
            // call has completed.
            _dismissDialogFlow.emit(Unit)
        }
    }

    /**
     * Every reasons-load failure maps to the same generic message, whatever the exception was.
     */
    private suspend fun emitGeneralToastError() {
        _errorToastFlow.emit(CommonR.string.general_error)
    }
}
