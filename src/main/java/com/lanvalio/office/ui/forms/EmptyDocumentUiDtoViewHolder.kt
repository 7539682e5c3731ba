package com.lanvalio.office.ui.forms

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemDocumentEmptyBinding

/**
 * The row shown when there are no documents; its layout holds all it shows, so it binds nothing.
 */
class EmptyDocumentUiDtoViewHolder(
    binding: ListItemDocumentEmptyBinding
) : RecyclerView.ViewHolder(binding.root)
