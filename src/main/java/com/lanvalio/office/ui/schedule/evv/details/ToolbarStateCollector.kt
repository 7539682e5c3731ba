/*
 * Applies each non-null toolbar state from the fragment's viewModel to the fragment's toolbar, and
 * ignores null emissions, so the toolbar stays as it was.
 */
package com.lanvalio.office.ui.schedule.evv.details

import com.lanvalio.office.ui.visits.editing.VisitToolbarState
import kotlinx.coroutines.flow.FlowCollector

internal class ToolbarStateCollector(
    private val fragment: EVVDetailsFragment
) : FlowCollector<@JvmSuppressWildcards VisitToolbarState?> {

    override suspend fun emit(value: VisitToolbarState?) {
        value ?: return

        fragment.updateToolbar(toolbarState = value)
    }

}
