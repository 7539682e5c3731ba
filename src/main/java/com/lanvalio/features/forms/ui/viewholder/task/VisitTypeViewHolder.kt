/*
 * Shows one visit type as a list row; tapping anywhere on the row hands that string to the click
 * handler.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.features.forms.databinding.ListItemFormTaskVisitTypeBinding

class VisitTypeViewHolder(private val binding: ListItemFormTaskVisitTypeBinding,
    private val clickHandler: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(visitType: String) {
        binding.listItemFormTaskVisitTypeLabel.text = visitType
        // Replaced on each bind so a reused row reports its current value.
        binding.root.setOnClickListener {
            clickHandler.invoke(visitType)
        }
    }
}
