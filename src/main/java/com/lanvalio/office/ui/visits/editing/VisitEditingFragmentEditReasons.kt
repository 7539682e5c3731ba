/*
 * Routes each edit-reasons signal: true opens the edit-reason dialog for this visit, and false
 * moves on to the view model's warnings check.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.navigation.fragment.findNavController
import com.lanvalio.feature.office.R
import com.selsano.core.ui.ext.navigateWith

internal suspend fun VisitEditingFragment.observeEditReasons() {
    // Uses collect rather than collectLatest, so each emission is handled in order without being
    // cancelled by the next.
    visitEditingViewModel.showEditReasonsFlow.collect { showEditReasons ->
        // The cancel dialog above this screen answers the check it asked for.
        if (findNavController().currentDestination?.id == R.id.cancelVisitDialog) return@collect
        if (showEditReasons) {
            VisitEditingFragmentDirections.actionGlobalVisitEditReasonDialog(
                args.visitId,
                args.isCreateVisit,
            ).navigateWith(this)
        } else {
            visitEditingViewModel.checkForWarnings()
        }
    }
}
