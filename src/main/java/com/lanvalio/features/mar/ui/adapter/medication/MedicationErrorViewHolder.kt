/*
 * Renders the list's error row: it fills in a message and wires the retry button to a callback
 * supplied by the adapter.
 */
package com.lanvalio.features.mar.ui.adapter.medication

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.features.mar.databinding.ListItemMedicationErrorBinding
import com.lanvalio.features.mar.model.dto.ui.MedicationListUiDto

class MedicationErrorViewHolder(
    private val binding: ListItemMedicationErrorBinding,
    private val onRetryButtonTapped: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: MedicationListUiDto.Error) {
        // The error code maps to a string resource id, so the text is resolved through the row's
        // context resources.
        binding.medicationListErrorMessage.text = binding.root.context.getString(data.code.messageRes)
        binding.medicationListErrorButton.setOnClickListener {
            onRetryButtonTapped.invoke()
        }
    }
}
