/*
 * Tells ListAdapter which search result rows are the same entry and whether that entry needs
 * rebinding. areItemsTheSame matches clients and caregivers by id plus the isRecent flag, and
 * empty views by their text resource. areContentsTheSame then compares the displayed fields of
 * each subtype. Items of different subtypes are never treated as the same or as equal.
 */
package com.lanvalio.office.ui.search

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.office.model.dto.UserSearchResultUiDto

internal class UserSearchResultUiDtoDiffer : DiffUtil.ItemCallback<UserSearchResultUiDto>() {
    /**
     * Only client, caregiver and EmptyView pairs can match. For EmptyView, identity reuses
     * areContentsTheSame, so empty views with different textRes count as different items.
     */
    override fun areItemsTheSame(
        oldItem: UserSearchResultUiDto,
        newItem: UserSearchResultUiDto
    ): Boolean = if (
        oldItem is UserSearchResultUiDto.ClientResultUiDto &&
        newItem is UserSearchResultUiDto.ClientResultUiDto
    ) {
        // isRecent is part of identity, so the same id with a different isRecent is a separate
        // entry. For example, id 7 moving from recent to non-recent becomes a removal plus an
        // insertion, not a change.
        oldItem.id == newItem.id && oldItem.isRecent == newItem.isRecent
    } else if (
        oldItem is UserSearchResultUiDto.CaregiverResultUiDto &&
        newItem is UserSearchResultUiDto.CaregiverResultUiDto
    ) {
        oldItem.id == newItem.id && oldItem.isRecent == newItem.isRecent
    } else oldItem is UserSearchResultUiDto.EmptyView &&
        newItem is UserSearchResultUiDto.EmptyView &&
        areContentsTheSame(oldItem, newItem)

    override fun areContentsTheSame(
        oldItem: UserSearchResultUiDto,
        newItem: UserSearchResultUiDto
    ): Boolean = if (oldItem is UserSearchResultUiDto.ClientResultUiDto &&
        newItem is UserSearchResultUiDto.ClientResultUiDto
    ) {
        oldItem.name == newItem.name &&
            oldItem.gender == newItem.gender &&
            oldItem.birthday == newItem.birthday &&
            oldItem.status == newItem.status &&
            oldItem.number == newItem.number &&
            oldItem.geo == newItem.geo &&
            oldItem.extraInfo == newItem.extraInfo &&
            oldItem.avatarUrl == newItem.avatarUrl &&
            oldItem.showHashedBackground == newItem.showHashedBackground
    } else if (oldItem is UserSearchResultUiDto.CaregiverResultUiDto &&
        newItem is UserSearchResultUiDto.CaregiverResultUiDto
    ) {
        oldItem.name == newItem.name &&
            oldItem.gender == newItem.gender &&
            oldItem.designation == newItem.designation &&
            oldItem.status == newItem.status &&
            oldItem.number == newItem.number &&
            oldItem.geo == newItem.geo &&
            oldItem.extraInfo == newItem.extraInfo &&
            oldItem.avatarUrl == newItem.avatarUrl &&
            oldItem.showHashedBackground == newItem.showHashedBackground
    } else if (oldItem is UserSearchResultUiDto.EmptyView &&
        newItem is UserSearchResultUiDto.EmptyView
    ) {
        oldItem.textRes == newItem.textRes
    } else false
}
