/*
 * Binds a custom-user row of the search dialog, made of a radio button and a formatted title.
 * bindView sets up the click handler, which reads the row's current user field. bindData replaces
 * that user and updates the radio state and title. Because the handler reads the lateinit field,
 * bindData must run before the radio can be tapped.
 */
package com.lanvalio.office.ui.dialogs.search

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemSearchDialogResultCustomBinding
import com.lanvalio.office.model.dto.UserSearchDto

internal class UserSearchResultCustomViewHolder(
    itemView: View,
    private val customClickListener: ((UserSearchDto.CustomUser) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {
    private val binding = ListItemSearchDialogResultCustomBinding.bind(itemView)

    private lateinit var user: UserSearchDto.CustomUser

    fun bindView() {
        // With a null listener, any earlier click handler is cleared.
        customClickListener?.let { listener ->
            binding.radio.setOnClickListener { listener(user) }
        } ?: binding.radio.setOnClickListener(null)
    }

    fun bindData(userSearchDto: UserSearchDto.CustomUser) {
        user = userSearchDto

        binding.radio.isChecked = userSearchDto.isSelected

        // The user's name fills the formatted title string.
        binding.header.customUserTitle.text =
            binding.header.root.context.getString(R.string.user_search_custom_item_title, userSearchDto.name)
    }
}
