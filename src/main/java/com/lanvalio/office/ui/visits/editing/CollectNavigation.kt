package com.lanvalio.office.ui.visits.editing

import com.selsano.core.ui.ext.navigateWith

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes [VisitEditingViewModel.navigationFlow] and navigates using the received
 * direction.
 */
internal suspend fun VisitEditingFragment.collectNavigation() {

    // A newer direction cancels navigation still running for an older one.
    visitEditingViewModel.navigationFlow.collectLatest { it.navigateWith(this) }

}
