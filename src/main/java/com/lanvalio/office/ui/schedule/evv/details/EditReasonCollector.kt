/*
 * Reacts to each edit-reason flag from the view model. When a reason is required it opens the edit
 * reason dialog; otherwise it asks the view model to check warnings.
 */
package com.lanvalio.office.ui.schedule.evv.details

import com.selsano.core.ui.ext.navigateWith
import kotlinx.coroutines.flow.FlowCollector

internal class EditReasonCollector(
    private val fragment: EVVDetailsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(isEditReasonRequired: Boolean) {
        if (isEditReasonRequired) {
            // The fragment's visitId argument is passed so that the dialog targets the same visit.
            EVVDetailsFragmentDirections.actionGlobalEvvEditReasonDialog(fragment.args.visitId)
                .navigateWith(fragment)
        } else {
            fragment.viewModel.checkForWarnings(visitId = fragment.args.visitId)
        }
    }
}
