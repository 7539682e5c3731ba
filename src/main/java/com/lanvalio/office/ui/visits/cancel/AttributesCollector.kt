/*
 * Receives each attribute list from the view model, makes the data container visible, and hands
 * the list to the dialog for rendering.
 */
package com.lanvalio.office.ui.visits.cancel

import android.view.View
import com.lanvalio.office.model.dto.AttributeDto
import kotlinx.coroutines.flow.FlowCollector

internal class AttributesCollector(
    private val dialog: CancelVisitDialog,
) : FlowCollector<List<AttributeDto>> {
    override suspend fun emit(value: List<AttributeDto>) {
        // This runs on every emission, an empty list included.
        dialog.binding.dataContainer.visibility = View.VISIBLE
        dialog.renderAttributes(value)
    }
}
