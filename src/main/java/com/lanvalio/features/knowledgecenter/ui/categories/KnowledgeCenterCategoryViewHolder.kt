/*
 * Fills one category row with its name and description, tints its image by list position, and
 * sends row clicks to the callback the adapter supplied.
 */
package com.lanvalio.features.knowledgecenter.ui.categories

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.designsystem.R
import com.selsano.core.model.caregiver.network.knowledgecenter.KnowledgeCenterCategory
import com.lanvalio.features.knowledgecenter.databinding.ListItemKnowledgeCenterCategoryBinding

class KnowledgeCenterCategoryViewHolder(
    private val binding: ListItemKnowledgeCenterCategoryBinding,
    private val clickHandler: (KnowledgeCenterCategory) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(category: KnowledgeCenterCategory) {
        binding.apply {
            listItemKcCategoryTitle.text = category.name

            // Cleared first because holders are reused. Without this, a category with a missing or
            // blank description would keep the previous row's text.
            listItemKcCategoryDescription.text = ""

            category.description?.let { text ->
                if (text.isNotBlank()) {
                    listItemKcCategoryDescription.text = category.description
                }
            }

            // Colours cycle every five rows, so position 7 gives 7 % 5 = 2, which is yellow. A
            // negative position gives a negative remainder and falls through to teal.
            val colorRes = when (bindingAdapterPosition % 5) {
                0 -> R.color.maven_blue
                1 -> R.color.brown
                2 -> R.color.yellow
                3 -> R.color.cream
                else -> R.color.teal
            }

            val color = ContextCompat.getColor(root.context, colorRes)

            listItemKcCategoryImage.setColorFilter(color)

            root.setOnClickListener { clickHandler.invoke(category) }
        }
    }
}
