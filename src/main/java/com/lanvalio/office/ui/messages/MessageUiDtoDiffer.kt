/*
 * Tells RecyclerView's DiffUtil how to pair message rows between an old and a new list, and when a
 * paired row must be rebound. areItemsTheSame pairs rows only of the same MessageUiDto subtype:
 * message rows by id, date headers by their full content, and error rows whenever the kinds match.
 * areContentsTheSame is then asked only for pairs it accepted, and it compares the fields that
 * each row type displays.
 */
package com.lanvalio.office.ui.messages

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.office.model.dto.messages.MessageUiDto

class MessageUiDtoDiffer : DiffUtil.ItemCallback<MessageUiDto>() {
    /**
     * Rows of different subtypes never match, so a row that changes type is treated as a removal
     * plus an insertion rather than a change.
     */
    override fun areItemsTheSame(
        oldItem: MessageUiDto,
        newItem: MessageUiDto
    ): Boolean = if (oldItem is MessageUiDto.MessageDateDto && newItem is MessageUiDto.MessageDateDto)
        /**
         * Date headers carry no id, so identity falls back to content. A header whose isToday
         * flips from true to false therefore counts as a new row, not a changed one.
         */
        areContentsTheSame(oldItem, newItem)
    else if (oldItem is MessageUiDto.AvatarMessageDto && newItem is MessageUiDto.AvatarMessageDto)
        oldItem.id == newItem.id
    else if (oldItem is MessageUiDto.ContiguousMessageDto && newItem is MessageUiDto.ContiguousMessageDto)
        oldItem.id == newItem.id
    else if (oldItem is MessageUiDto.InternalNoteDto && newItem is MessageUiDto.InternalNoteDto)
        oldItem.id == newItem.id
    else if (oldItem is MessageUiDto.InitialError && newItem is MessageUiDto.InitialError)
        /**
         * Error rows have no compared fields, so any old error of a kind pairs with any new one of
         * the same kind. Because areContentsTheSame also returns true for them, they are never
         * rebound.
         */
        true
    else if (oldItem is MessageUiDto.PageError && newItem is MessageUiDto.PageError)
        true
    else false

    override fun areContentsTheSame(
        oldItem: MessageUiDto,
        newItem: MessageUiDto
    ): Boolean = if (oldItem is MessageUiDto.MessageDateDto && newItem is MessageUiDto.MessageDateDto)
        oldItem.date == newItem.date && oldItem.isToday == newItem.isToday
    else if (oldItem is MessageUiDto.AvatarMessageDto && newItem is MessageUiDto.AvatarMessageDto)
        oldItem.name == newItem.name
                && oldItem.text == newItem.text
                && oldItem.avatarUrl == newItem.avatarUrl
                && oldItem.avatarOnRight == newItem.avatarOnRight
                && oldItem.showYou == newItem.showYou
                && oldItem.showColor == newItem.showColor
                && oldItem.showBorder == newItem.showBorder
                && oldItem.time == newItem.time
    else if (oldItem is MessageUiDto.ContiguousMessageDto && newItem is MessageUiDto.ContiguousMessageDto)
        /**
         * For contiguous rows, only text, color, border and time are compared, so only a change in
         * one of these triggers a rebind.
         */
        oldItem.text == newItem.text
                && oldItem.showColor == newItem.showColor
                && oldItem.showBorder == newItem.showBorder
                && oldItem.time == newItem.time
    else if (oldItem is MessageUiDto.InternalNoteDto && newItem is MessageUiDto.InternalNoteDto)
        oldItem.name == newItem.name
                && oldItem.text == newItem.text
                && oldItem.avatarUrl == newItem.avatarUrl
                && oldItem.avatarOnRight == newItem.avatarOnRight
                && oldItem.showYou == newItem.showYou
                && oldItem.showColor == newItem.showColor
                && oldItem.showBorder == newItem.showBorder
                && oldItem.time == newItem.time
    else if (oldItem is MessageUiDto.InitialError && newItem is MessageUiDto.InitialError)
        true
    else if (oldItem is MessageUiDto.PageError && newItem is MessageUiDto.PageError)
        true
    else false
}
