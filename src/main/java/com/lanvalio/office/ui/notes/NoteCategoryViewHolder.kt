/*
 * Binds one category row. The row is a single checkbox that carries the name, its icon at the
 * start and a listener that reports toggles.
 */
package com.lanvalio.office.ui.notes

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.lanvalio.feature.office.databinding.ListItemCategoryBinding
import com.lanvalio.office.model.dto.notes.NoteCategoryDto

internal class NoteCategoryViewHolder(
    private val binding: ListItemCategoryBinding,
    private val toggleHandler: (NoteCategoryDto.Category, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Returns the bound checkbox, since apply hands back its receiver.
     */
    fun bind(
        category: NoteCategoryDto.Category,
        isChecked: Boolean
    ): MaterialCheckBox =
        binding.listItemCategoryName.apply {
            //Otherwise, when switch is flipped programatically, it runs the listener
            setOnCheckedChangeListener(null)

            //Capitalise only first char
            var categoryText = category.name
            // Without the empty check, indexing the first character of an empty name would throw,
            // for example "work" becomes "Work".
            if (categoryText.isNotEmpty())
                categoryText = categoryText[0].uppercaseChar() + categoryText.substring(1)

            text = categoryText
            this.isChecked = isChecked
            // Puts the icon at the left with its own size, and 0 leaves no drawable on the other
            // sides.
            setCompoundDrawablesWithIntrinsicBounds(category.iconRes, 0, 0, 0)
            // The listener holds the category from this bind, so a recycled row reports the
            // category it now shows.
            setOnCheckedChangeListener { _, isChecked ->
                toggleHandler.invoke(category, isChecked)
            }
        }
}
