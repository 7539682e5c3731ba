package com.lanvalio.office.ui.visits.editing

import kotlinx.coroutines.flow.collectLatest

/**
 * Forwards dates selected in the date picker to the [VisitEditingViewModel].
 */
internal suspend fun VisitEditingFragment.collectSelectedDate() {

    // If a newer date arrives mid-update, the older update is cancelled.
    datePicker.selectedDateFlow.collectLatest { visitEditingViewModel.updateVisitDate(it) }

}
