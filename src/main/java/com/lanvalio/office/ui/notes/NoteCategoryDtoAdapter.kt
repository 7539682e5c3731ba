/*
 * Shows a note-category list made of category rows, dividers and an empty row, with a checkbox on
 * each category. The differ decides how list updates are applied. Each category's checked state is
 * worked out at bind time from selectedCategories, and toggleHandler is passed on so every
 * checkbox change reaches the caller.
 */
package com.lanvalio.office.ui.notes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.office.network.NoteCategory
import com.lanvalio.feature.office.databinding.ListItemCategoryBinding
import com.lanvalio.feature.office.databinding.ListItemCategoryDividerBinding
import com.lanvalio.feature.office.databinding.ListItemCategoryEmptyBinding
import com.lanvalio.office.model.dto.notes.NoteCategoryDto

/**
 * Nothing is refreshed when selectedCategories is replaced, so rows show the new set only when
 * they are next bound.
 */
internal class NoteCategoryDtoAdapter(
    var selectedCategories: Set<NoteCategory>,
    private val toggleHandler: (NoteCategoryDto.Category, Boolean) -> Unit
) : ListAdapter<NoteCategoryDto, RecyclerView.ViewHolder>(NoteCategoryDtoDiffer()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The numbers here must match getItemViewType: 0 is empty and 1 is category, and any other
        // value builds a divider.
        return when (viewType) {
            0 -> NoteCategoryEmptyViewHolder(
                ListItemCategoryEmptyBinding.inflate(inflater, parent, false)
            )
            1 -> NoteCategoryViewHolder(
                ListItemCategoryBinding.inflate(inflater, parent, false),
                toggleHandler
            )
            else -> NoteCategoryDividerViewHolder(
                ListItemCategoryDividerBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only category rows are bound, since empty and divider rows have no data to set.
        when (holder) {
            is NoteCategoryViewHolder -> {
                when (val item = getItem(position)) {
                    is NoteCategoryDto.Category ->
                        holder.bind(item, selectedCategories.firstOrNull { it.id == item.id } != null)
                    else -> {}
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is NoteCategoryDto.Category -> 1
            is NoteCategoryDto.Divider -> 2
            is NoteCategoryDto.Empty -> 0
        }
}
