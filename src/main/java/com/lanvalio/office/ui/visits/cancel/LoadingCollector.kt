/*
 * Switches the dialog between loading and content: true hides the data and shows progress, false
 * reverses it, both stop the refresh spinner, and null changes nothing.
 */
package com.lanvalio.office.ui.visits.cancel

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(
    private val dialog: CancelVisitDialog
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        dialog.apply {
            if (value == null) return@apply
            binding.dataContainer.isVisible = !value
            binding.refreshLayout.isRefreshing = false
            binding.progressIndicator.isVisible = value
        }
    }

}
