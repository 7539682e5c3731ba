/*
 * Lists the options of one medication and tracks a single selected row by index. A tap on a row
 * and a call to selectItem both move selectedIndex and notify the previous and new rows. That
 * makes the old row redraw unselected and the new one selected, while unselectItem clears the
 * selection to -1. onBindViewHolder marks a row as selected only when its position equals
 * selectedIndex.
 */
package com.lanvalio.features.forms.ui.viewholder.medication

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import com.lanvalio.features.forms.databinding.ListItemSearchMedicationOptionBinding

class MedicationOptionAdapter(private val clickHandler: (MedicationOption) -> Unit) :
    RecyclerView.Adapter<MedicationOptionViewHolder>() {
    private var data = listOf<MedicationOption>()
    /**
     * Passed to each holder at the moment the holder is created.
     */
    private var parentMedicationName: String = ""
    /**
     * -1 means no row is selected. submitList leaves this value unchanged, so a new list keeps the
     * same position selected if that position exists, e.g. index 2 with a new five-item list.
     */
    private var selectedIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemSearchMedicationOptionBinding.inflate(inflater, parent, false)

        return MedicationOptionViewHolder(
            binding,
            parentMedicationName
        ) { medicationOption, index ->
            val previousIndex = selectedIndex
            // The handler runs after selectedIndex is updated but before either row is redrawn.
            selectedIndex = index
            clickHandler(medicationOption)
            notifyItemChanged(previousIndex)
            notifyItemChanged(selectedIndex)
        }
    }

    override fun onBindViewHolder(holder: MedicationOptionViewHolder, position: Int) {
        val currentMedication = data[position]
        holder.bind(
            currentMedication,
            position,
            isSelected = position == selectedIndex
        )
    }

    override fun getItemCount(): Int = data.size

    fun submitList(medicationOptionsList: List<MedicationOption>?) {
        // Uses an empty parent name.
        submitList("", medicationOptionsList)
    }

    fun submitList(
        parentMedicationName: String,
        medicationOptionsList: List<MedicationOption>?
    ) {
        data = medicationOptionsList ?: emptyList()
        this.parentMedicationName = parentMedicationName
        notifyDataSetChanged()
    }

    fun selectItem(index: Int) {
        val previousIndex = selectedIndex

        // Out-of-range indexes are ignored and the current selection is kept; e.g. index 4 on a
        // four-item list does nothing.
        if (index < 0 || index >= data.size) {
            return
        }

        selectedIndex = index
        notifyItemChanged(previousIndex)
        notifyItemChanged(index)
    }

    fun unselectItem() {
        val currentIndex = selectedIndex
        selectedIndex = -1
        // Only the row that was selected is redrawn.
        notifyItemChanged(currentIndex)
    }
}
