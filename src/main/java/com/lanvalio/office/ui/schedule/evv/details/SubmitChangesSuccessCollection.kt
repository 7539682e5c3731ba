package com.lanvalio.office.ui.schedule.evv.details

/**
 * Suspends until the flow completes or the caller is cancelled; each value goes to
 * HandleSuccessCollector.
 */
internal suspend fun EVVDetailsFragment.collectSubmitChangesSuccess() {
    this.viewModel.submitChangesSuccessFlow.collect(HandleSuccessCollector(this))
}
