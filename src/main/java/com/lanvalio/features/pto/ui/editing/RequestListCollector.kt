/*
 * Collects lists of editing rows into the fragment's adapter and reveals the buttons container
 * once any list arrives.
 */
package com.lanvalio.features.pto.ui.editing

import android.view.View

import com.lanvalio.features.pto.model.dto.PTORequestEditingUiDto

import kotlinx.coroutines.flow.FlowCollector

internal class RequestListCollector(
    private val fragment: PTORequestEditingFragment
) : FlowCollector<List<PTORequestEditingUiDto>> {

    override suspend fun emit(value: List<PTORequestEditingUiDto>) {
        fragment.adapter.submitList(value)

        // An empty list also reveals it.
        fragment.binding.buttonsContainer.visibility = View.VISIBLE
    }
}
