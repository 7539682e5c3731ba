package com.lanvalio.office.ui.notes

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemCategoryEmptyBinding

/**
 * The row shown when no category matches; it binds no data.
 */
internal class NoteCategoryEmptyViewHolder(
    binding: ListItemCategoryEmptyBinding
) : RecyclerView.ViewHolder(binding.root)
