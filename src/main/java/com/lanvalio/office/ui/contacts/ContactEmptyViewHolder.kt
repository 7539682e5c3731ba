package com.lanvalio.office.ui.contacts

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemContactEmptyBinding
import com.lanvalio.office.model.dto.ContactUiDto.Empty

/**
 * The row shown when there are no contacts. Its text comes from the layout, so binding sets
 * nothing.
 */
class ContactEmptyViewHolder(
    private val binding: ListItemContactEmptyBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Empty) = Unit
}
