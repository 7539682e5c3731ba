package com.lanvalio.office.ui.visits.editing

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes [VisitEditingViewModel.visitDetailsUiFlow] and passes each latest value
 * to [VisitDetailsUiHandler].
 */
internal suspend fun VisitEditingFragment.collectVisitDetailsUi() {

    // collectLatest cancels an unfinished handle call when a newer value arrives; each value gets
    // a fresh handler.
    visitEditingViewModel.visitDetailsUiFlow.collectLatest { VisitDetailsUiHandler(this).handle(it) }

}
