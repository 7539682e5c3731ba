/*
 * Unlike the other collectors, this reads from the visit editing view model and passes its error
 * messages to a VivErrorSnackbarCollector.
 */
package com.lanvalio.office.ui.visits.cancel

@Suppress("OPT_IN_USAGE")
internal suspend fun CancelVisitDialog.collectVivErrorSnackbar() {
    visitEditingViewModel.vivErrorSnackBarFlow
        .collect(VivErrorSnackbarCollector(this))
}
