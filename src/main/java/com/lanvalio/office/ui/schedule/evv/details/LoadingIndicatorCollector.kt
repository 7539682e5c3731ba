/*
 * Shows the fragment's loading indicator container when true is emitted. When false is emitted it
 * hides the container with GONE, so the container takes no layout space.
 */
package com.lanvalio.office.ui.schedule.evv.details

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingIndicatorCollector(
    private val fragment: EVVDetailsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(fragment.binding.loadingIndicatorContainer) {
            visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
