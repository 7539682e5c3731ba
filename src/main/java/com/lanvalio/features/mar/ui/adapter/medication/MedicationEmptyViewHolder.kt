package com.lanvalio.features.mar.ui.adapter.medication

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.features.mar.databinding.ListItemMedicationEmptyBinding

/**
 * The empty-state row: its icon and text come from the layout, so there is nothing to bind.
 */
class MedicationEmptyViewHolder(
    binding: ListItemMedicationEmptyBinding,
) : RecyclerView.ViewHolder(binding.root)
