/*
 * Reacts to each submit result. On success it shows a created or updated snackbar, passes the
 * visit's first date back to the previous screen as a fragment result, and navigates up. On
 * failure it shows a short toast. args.isCreateVisit picks the wording in both cases.
 */
package com.lanvalio.office.ui.visits.editing

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import com.selsano.core.ui.factory.SnackBarFactory
import com.lanvalio.feature.office.R

import kotlinx.coroutines.flow.collectLatest

internal suspend fun VisitEditingFragment.observeSubmitVisitResponse() {
    visitEditingViewModel.submitVisitResponseFlow.collectLatest { result ->
        result.onSuccess { visitFirstDate ->
            val messageResId = if (args.isCreateVisit) R.string.visit_created_success
            else R.string.visit_update_success
            SnackBarFactory.makeSuccessBar(binding, getString(messageResId))
            // The result is set before navigateUp, so the screen below receives it under
            // VISIT_DETAILS_RESULT_KEY.
            setFragmentResult(
                "VISIT_DETAILS_RESULT_KEY",
                Bundle().apply {
                    // putSerializable needs visitFirstDate to be Serializable, and the receiver
                    // reads it back under this key.
                    putSerializable(
                        "REPEATING_VISIT_FIRST_DATE",
                        visitFirstDate,
                    )
                }
            )
            findNavController().navigateUp()
        }
        // A Result is either a success or a failure, so only one of these branches runs for each
        // emission.
        result.onFailure {
            val messageResId = if (args.isCreateVisit) R.string.visit_created_failure
            else R.string.visit_update_failure
            Toast.makeText(requireContext(), getString(messageResId), Toast.LENGTH_SHORT).show()
        }
    }
}
