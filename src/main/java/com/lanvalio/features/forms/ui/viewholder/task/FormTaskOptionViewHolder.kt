/*
 * Binds one task option row: shows the option name, colours the title, side bar and right border
 * green when isSuccess is true and in neutral colours otherwise, and sets the top and bottom
 * borders from the row's position flags. A tap on the row passes the bound option to the callback.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.designsystem.R
import com.selsano.core.model.caregiver.network.form.search.FormTaskOption
import com.lanvalio.features.forms.databinding.ListItemFormTaskOptionBinding

class FormTaskOptionViewHolder(
    private val binding: ListItemFormTaskOptionBinding,
    private val callback: (FormTaskOption) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(option: FormTaskOption, isFirstItem: Boolean, isLastItemInBaseline: Boolean) {
        binding.apply {
            listItemFormTaskOptionTitle.text = option.name

            // The comparison with true sends both false and null to the neutral colour.
            val mainColor = if (option.isSuccess == true) R.color.green else R.color.geyser
            listItemFormTaskOptionTitle.setTextColor(ContextCompat.getColorStateList(root.context, mainColor))
            listItemFormTaskOptionBar.setBackgroundColor(ContextCompat.getColor(root.context, mainColor))
            listItemFormTaskOptionRightBorder.backgroundTintList = ContextCompat.getColorStateList(
                root.context,
                mainColor
            )
            val titleBackgroundColor = if (option.isSuccess == true) R.color.ottoman else R.color.athens_grey
            listItemFormTaskOptionTitle.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    titleBackgroundColor
                )
            )

            // Only the first row gets a green top border; the other rows get a transparent tint.
            val topBorderColor = if (isFirstItem) R.color.green else R.color.transparent
            listItemFormTaskOptionTopBorder.backgroundTintList = ContextCompat.getColorStateList(
                root.context,
                topBorderColor
            )

            // Only a row flagged as last in its baseline gets a green bottom border; other rows
            // use the neutral colour.
            val bottomColor = if (isLastItemInBaseline) R.color.green else R.color.geyser
            listItemFormTaskOptionBottomBorder.backgroundTintList = ContextCompat.getColorStateList(
                root.context,
                bottomColor
            )

            // The listener is replaced on every bind, so a recycled holder reports the option it
            // currently shows.
            root.setOnClickListener {
                callback.invoke(option)
            }
        }
    }
}
