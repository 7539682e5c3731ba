/*
 * Binds a category header row from a CategoryHeaderDto: its title, an arrow pointing down when
 * open and right when closed, and a description shown only when open and non-blank. A click
 * reports the opposite of the bound isOpen, together with the row index, to the listener. The
 * holder never changes its own views, so the new state appears only after the row is rebound.
 */
package com.lanvalio.features.forms.ui.adapter

import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.data.dto.forms.FormSectionContentsDto
import com.lanvalio.features.forms.databinding.ListItemFormCategoryNewBinding
import com.lanvalio.features.forms.ui.CategoryToggleListener

class FormCategoryHeaderViewHolder(
    private val binding: ListItemFormCategoryNewBinding,
    private val categoryToggleListener: CategoryToggleListener?,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * 0 degrees leaves the arrow pointing down, and -90 turns it to face right.
     */
    private var downwardFacingArrowDegrees = 0f
    private val rightFacingArrowDegrees = -90f

    /**
     * Returns the description TextView, because the apply block on it is the last expression of
     * with.
     */
    fun bind(data: FormSectionContentsDto.CategoryHeaderDto): TextView = with(binding) {
        listItemFormCategoryTitleNew.text = data.title
        listItemFormCategoryArrowNew.rotation =
            if (data.isOpen) downwardFacingArrowDegrees else rightFacingArrowDegrees
        listItemFormCategoryHeaderNew.setOnClickListener {
            // Computed from the bound data rather than the current view, so repeated clicks before
            // a rebind all send the same value.
            val isNowOpen = !data.isOpen
            // Passes the row index of this header.
            categoryToggleListener?.toggleCategory(adapterPosition, isNowOpen)
        }
        listItemFormCategoryDescriptionNew.apply {
            isVisible = data.isOpen && !data.description.isNullOrBlank()
            text = data.description
        }
    }
}
