/*
 * Suspends while routing each edit-reason flag to EditReasonCollector.
 */
package com.lanvalio.office.ui.schedule.evv.details

internal suspend fun EVVDetailsFragment.collectEditReasonRequired() {
    viewModel.editReasonRequiredFlow.collect(EditReasonCollector(this))
}
