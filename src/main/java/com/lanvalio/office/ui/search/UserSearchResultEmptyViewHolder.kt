/*
 * Shows the placeholder row of the search results list, resolving the EmptyView's string resource
 * id to text through the row's context each time it is bound.
 */
package com.lanvalio.office.ui.search

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemUserSearchResultEmptyBinding
import com.lanvalio.office.model.dto.UserSearchResultUiDto

internal class UserSearchResultEmptyViewHolder(
    private val binding: ListItemUserSearchResultEmptyBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: UserSearchResultUiDto.EmptyView) {
        with(binding) {
            userSearchEmptyView.text = root.context.getString(data.textRes)
        }
    }
}
