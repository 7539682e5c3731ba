/*
 * Maps each warning count from the fragment's viewModel onto the save area: null keeps the plain
 * save button, zero submits the visit's EVV changes, and any other count replaces the save button
 * with a warning button and a warnings card.
 */
package com.lanvalio.office.ui.schedule.evv.details

import android.view.View
import com.lanvalio.feature.office.R
import kotlinx.coroutines.flow.FlowCollector

internal class EvvWarningsCollector(
    private val fragment: EVVDetailsFragment
) : FlowCollector<@JvmSuppressWildcards Int?> {

    override suspend fun emit(value: Int?) {
        // Resets to the save layout first, so a null or zero that follows a warning hides the old
        // card.
        fragment.binding.warningsCard.visibility = View.GONE
        fragment.binding.warningBtn.visibility = View.GONE
        fragment.binding.saveBtn.visibility = View.VISIBLE
        when (value) {
            null -> Unit
            0 -> fragment.viewModel.submitEVVChanges(fragment.args.visitId)
            else -> {
                val description = fragment.requireContext().resources.getQuantityString(
                    R.plurals.visit_details_warnings_count,
                    value,
                    value.toString()
                )
                fragment.binding.saveBtn.visibility = View.GONE
                fragment.binding.warningBtn.visibility = View.VISIBLE
                fragment.binding.warningsMessage.text = description
                fragment.binding.warningsCard.visibility = View.VISIBLE
            }
        }
    }
}
