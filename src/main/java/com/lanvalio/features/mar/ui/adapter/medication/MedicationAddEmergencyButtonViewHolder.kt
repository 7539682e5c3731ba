/*
 * Holds the list row with the add-emergency-medication button and passes its taps to a callback
 * supplied by the adapter.
 */
package com.lanvalio.features.mar.ui.adapter.medication

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.features.mar.databinding.ListItemMedicationEmergencyButtonBinding
import com.lanvalio.features.mar.model.dto.ui.MedicationListUiDto

class MedicationAddEmergencyButtonViewHolder(
    private val binding: ListItemMedicationEmergencyButtonBinding,
    private val onAddEmergencyButtonTapped: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: MedicationListUiDto.EmergencyButton) {
        // Setting the listener replaces any listener from an earlier bind, so a recycled row fires
        // the callback once per tap.
        binding.addEmergencyMedicationButton.setOnClickListener {
            onAddEmergencyButtonTapped.invoke()
        }
    }
}
