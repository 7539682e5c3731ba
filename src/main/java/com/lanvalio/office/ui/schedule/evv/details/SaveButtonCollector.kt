/*
 * Sets the save button's enabled state to each Boolean from the fragment's viewModel, so the
 * latest emission wins.
 */
package com.lanvalio.office.ui.schedule.evv.details

import kotlinx.coroutines.flow.FlowCollector

internal class SaveButtonCollector(
    private val fragment: EVVDetailsFragment
) : FlowCollector<@JvmSuppressWildcards Boolean> {

    override suspend fun emit(isEnabled: Boolean) {
        fragment.binding.saveBtn.isEnabled = isEnabled
    }
}
