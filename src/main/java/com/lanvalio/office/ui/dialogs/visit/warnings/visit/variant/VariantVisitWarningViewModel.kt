/*
 * Builds the warning content for one variant visit and publishes it to the dialog. init stores the
 * visit id in visitIdState, loads the editable visit, picks the orphans report entry whose visitId
 * equals the variant visit id, and turns it into a dto with the given state. Any missing step ends
 * the coroutine without emitting, so uiFlow then stays empty.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lanvalio.office.model.consts.visits.VariantVisitState
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import com.lanvalio.office.ui.visits.warnings.VariantVisitsWarningUIFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VariantVisitWarningViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    visitEditingRepository: VisitEditingRepository,
) : BaseVisitDetailsViewModel(
    savedStateHandle = savedStateHandle,
    visitEditingRepository = visitEditingRepository
) {

    override val TAG: String
        get() = javaClass.simpleName

    /**
     * Replays the last dto, so a dto emitted before the dialog starts collecting is still
     * delivered.
     */
    private val _uiFlow = MutableSharedFlow<WarningsReportDto.VariantVisit>(replay = 1)
    val uiFlow: SharedFlow<WarningsReportDto.VariantVisit> = _uiFlow.asSharedFlow()

    /**
     * Each call launches its own coroutine, so repeated calls may emit again; with a replay of
     * one, late collectors see only the latest dto.
     */
    fun init(visitId: String, variantVisitId: String, state: VariantVisitState) {
        visitIdState.set(visitId)
        viewModelScope.launch {
            val visit = visitIdState.requireValue().let {
                visitEditingRepository.getEditableVisit(visitId = it)
            }.getOrNull() ?: return@launch
            val orphansReport = visit.warningsReport?.orphansReport ?: return@launch
            val orphanReportItem =
                orphansReport.reportItems.find { it.visitId == variantVisitId }
                    ?: return@launch

            val dto = VariantVisitsWarningUIFactory()
                .getDto(
                    variantVisit = orphanReportItem,
                    state = state
                )

            _uiFlow.emit(dto)
        }
    }
}
