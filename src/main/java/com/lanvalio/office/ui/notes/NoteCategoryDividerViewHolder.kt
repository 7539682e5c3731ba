package com.lanvalio.office.ui.notes

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemCategoryDividerBinding

/**
 * A divider between category groups; it binds no data.
 */
internal class NoteCategoryDividerViewHolder(
    binding: ListItemCategoryDividerBinding
) : RecyclerView.ViewHolder(binding.root)
