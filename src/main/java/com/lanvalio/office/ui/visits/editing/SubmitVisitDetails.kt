/*
 * Hands the visit detail items to the adapter's list for display.
 */
package com.lanvalio.office.ui.visits.editing

import com.lanvalio.office.model.dto.VisitDetailsUiData

internal suspend fun VisitEditingFragment.submitVisitDetails(items: List<VisitDetailsUiData>) {
    visitDetailsAdapter.submitList(items)
}
