package com.lanvalio.office.ui.visits.editing

import com.lanvalio.office.model.dto.VisitDetailsUiData

/**
 * The given list is handed whole to the adapter each time.
 */
private suspend fun VisitEditingFragment.submitVisitDetails(items: List<VisitDetailsUiData>) {
    visitDetailsAdapter.submitList(items)
}
