/*
 * Shows a section header row: the title text and icon drawable are looked up from resource ids on
 * the item, and the drawable is handed to Coil's load.
 */
package com.lanvalio.office.ui.contacts

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lanvalio.feature.office.databinding.ListItemContactHeaderBinding
import com.lanvalio.office.model.dto.ContactUiDto.ContactHeader

class ContactHeaderViewHolder(
    private val binding: ListItemContactHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: ContactHeader) = with(binding) {
        contactHeaderTitle.text = root.context.getString(data.titleRes)
        contactHeaderIcon.load(data = ContextCompat.getDrawable(root.context, data.iconRes))
    }
}
