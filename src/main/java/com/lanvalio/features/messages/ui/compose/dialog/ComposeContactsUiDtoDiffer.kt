/*
 * Tells RecyclerView's DiffUtil how to match compose-contact rows between list updates: only
 * Contact rows are matched, by roomId, then compared on their four displayed fields.
 */
package com.lanvalio.features.messages.ui.compose.dialog

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.features.messages.model.dto.compose.ComposeContactsUiDto

internal class ComposeContactsUiDtoDiffer : DiffUtil.ItemCallback<ComposeContactsUiDto>() {

    override fun areItemsTheSame(oldItem: ComposeContactsUiDto, newItem: ComposeContactsUiDto): Boolean =
        when {
            // Any other pairing, including two identical non-Contact rows, counts as a different
            // item, so such rows are replaced rather than updated in place.
            oldItem is ComposeContactsUiDto.Contact && newItem is ComposeContactsUiDto.Contact ->
                oldItem.roomId == newItem.roomId
            else -> false
        }

    override fun areContentsTheSame(oldItem: ComposeContactsUiDto, newItem: ComposeContactsUiDto): Boolean =
        when {
            oldItem is ComposeContactsUiDto.Contact && newItem is ComposeContactsUiDto.Contact ->
                oldItem.title == newItem.title &&
                    oldItem.subtitle == newItem.subtitle &&
                    oldItem.avatarUrl == newItem.avatarUrl &&
                    oldItem.initials == newItem.initials
            else -> false
        }
}
