package com.lanvalio.office.ui.visits.editing

import com.selsano.core.ui.ext.navigateWith

internal suspend fun VisitEditingFragment.observeEditReasons() {
    visitEditingViewModel.showEditReasonsFlow.collect { showEditReasons ->
        if (showEditReasons) {
            VisitEditingFragmentDirections.actionGlobalVisitEditReasonDialog(
                args.visitId,
                args.isCreateVisit,
            ).navigateWith(this)
        } else {
            // When no edit reasons are needed, skip the dialog and go straight to the warnings
            // check.
            visitEditingViewModel.checkForWarnings()
        }
    }
}
