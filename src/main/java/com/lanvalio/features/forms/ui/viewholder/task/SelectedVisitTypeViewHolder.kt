/*
 * Shows one chosen visit type in a list row; tapping its remove button hands that string to the
 * delete handler.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.features.forms.databinding.ListItemFormTaskSelectedVisitTypeBinding

class SelectedVisitTypeViewHolder(private val binding: ListItemFormTaskSelectedVisitTypeBinding,
    private val deleteHandler: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(visitType: String) {
        binding.listItemFormTaskSelectedVisitTypeText.text = visitType
        // Set again on every bind, so a recycled row reports only its latest visit type.
        binding.listItemFormTaskSelectedVisitTypeRemoveButton.setOnClickListener {
            deleteHandler.invoke(visitType)
        }
    }
}
