/*
 * Watches the cancel-visit state and, once it reports success, leaves the editing screen and shows
 * a success snackbar.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.navigation.fragment.findNavController

import com.selsano.core.ui.factory.SnackBarFactory
import com.lanvalio.feature.office.R

import kotlinx.coroutines.flow.collectLatest

internal suspend fun VisitEditingFragment.observeCancelVisitState() {
    visitEditingViewModel.cancelVisitState.stateFlow.collectLatest { success ->
        if (success == true) {
            findNavController().navigateUp()
            val message = getString(R.string.snackbar_message_visit_cancelled)
            SnackBarFactory.makeSuccessBar(binding, message)
        }
    }
}
