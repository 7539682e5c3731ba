/*
 * Tells DiffUtil when two search rows are the same item and when their contents are unchanged.
 */
package com.lanvalio.office.ui.dialogs.search

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.office.model.dto.UserSearchDto

internal class UserSearchDiffer : DiffUtil.ItemCallback<UserSearchDto>() {

    override fun areItemsTheSame(
        oldItem: UserSearchDto,
        newItem: UserSearchDto
    ) = if (oldItem is UserSearchDto.User && newItem is UserSearchDto.User) {
        // User rows match only when both profileId and isSelected match, so a selection change
        // counts as a different item rather than a content change.
        oldItem.profileId == newItem.profileId
                && oldItem.isSelected == newItem.isSelected
    } else {
        oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: UserSearchDto,
        newItem: UserSearchDto
    ): Boolean = oldItem == newItem
}
