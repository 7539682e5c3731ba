/*
 * Shows one medication search result as its drug name in a list row and passes that same result to
 * the click handler when the row is tapped.
 */
package com.lanvalio.features.forms.ui.viewholder.medication

import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.MedicationSearchResponse
import com.lanvalio.features.forms.databinding.ListItemSearchMedicationBinding

class MedicationViewHolder(
    private val binding: ListItemSearchMedicationBinding,
    private val clickHandler: (MedicationSearchResponse) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(medication: MedicationSearchResponse) {
        binding.listItemSearchMedicationText.text = medication.drugName
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        binding.root.setOnClickListener {
            clickHandler(medication)
        }
    }
}
