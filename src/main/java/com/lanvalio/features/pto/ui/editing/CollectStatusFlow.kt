/*
 * Collects the request status; any status other than pending hides the submit, save and undo
 * buttons and shows the call-office button.
 */
package com.lanvalio.features.pto.ui.editing

import android.view.View
import com.selsano.core.model.caregiver.network.pto.PTORequestStatus

internal suspend fun PTORequestEditingFragment.collectStatusFlow() {
    viewModel.statusFlow.collect { status ->
        val statusPending = status == PTORequestStatus.PENDING
        // A pending status changes nothing, so buttons hidden earlier are never restored.
        if (statusPending) {
            return@collect
        }
        binding.submitButton.visibility = View.GONE
        binding.saveButton.visibility = View.GONE
        binding.undoAllButton.visibility = View.GONE
        binding.callOfficeButton.visibility = View.VISIBLE
    }
}
