/*
 * Shows medication search results in a RecyclerView, binding each row from an in-memory list and
 * passing the tapped result to the click handler given at construction.
 */
package com.lanvalio.features.forms.ui.viewholder.medication

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.MedicationSearchResponse
import com.lanvalio.features.forms.databinding.ListItemSearchMedicationBinding

class MedicationAdapter(
    private val clickHandler: (MedicationSearchResponse) -> Unit
) : RecyclerView.Adapter<MedicationViewHolder>() {
    /**
     * Starts empty and is replaced whole by submitList, with no diffing against the previous list.
     */
    private var data = listOf<MedicationSearchResponse>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemSearchMedicationBinding.inflate(inflater, parent, false)
        return MedicationViewHolder(binding, clickHandler)
    }

    override fun onBindViewHolder(holder: MedicationViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size

    fun submitList(medicationList: List<MedicationSearchResponse>?) {
        // A null list clears the results. notifyDataSetChanged then redraws every row, because no
        // per-item change is computed.
        data = medicationList ?: emptyList()
        notifyDataSetChanged()
    }
}
