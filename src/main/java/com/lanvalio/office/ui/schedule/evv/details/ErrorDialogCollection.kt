/*
 * Collects errorDialogFlow until it is cancelled or completes, routing each value through
 * ErrorDialogCollector.
 */
package com.lanvalio.office.ui.schedule.evv.details

internal suspend fun EVVDetailsFragment.collectErrorDialog() {
    this.viewModel.errorDialogFlow.collect(ErrorDialogCollector(this))
}
