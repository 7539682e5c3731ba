package com.lanvalio.office.ui.visits.editing

import com.lanvalio.office.model.dto.VisitDetailsUiData

/**
 * Shows one emission of [VisitEditingViewModel.visitDetailsUiFlow] in the editor's list.
 */
internal class VisitDetailsUiHandler(private val fragment: VisitEditingFragment) {
    suspend fun handle(items: List<VisitDetailsUiData>) = fragment.submitVisitDetails(items)
}
