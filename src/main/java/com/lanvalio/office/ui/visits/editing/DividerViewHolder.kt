package com.lanvalio.office.ui.visits.editing

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemVisitEditingDividerBinding

/**
 * Holds a static divider row; it keeps no binding reference and binds no data.
 */
class DividerViewHolder(
    binding: ListItemVisitEditingDividerBinding
) : RecyclerView.ViewHolder(binding.root)
