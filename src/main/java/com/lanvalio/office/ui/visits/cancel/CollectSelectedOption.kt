/*
 * Suspends while it passes each selected option id, which may be null, to a
 * SelectedOptionCollector.
 */
package com.lanvalio.office.ui.visits.cancel

@Suppress("OPT_IN_USAGE")
internal suspend fun CancelVisitDialog.collectSelectedOption() {
    cancelVisitViewModel.selectedOptionIdFlow
        .collect(SelectedOptionCollector(this))
}
