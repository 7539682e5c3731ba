/*
 * Tells DiffUtil how to match message rows between list updates. Identity comes from the id alone,
 * while content equality is checked per row type over the fields that type shows, so unchanged
 * rows keep their views.
 */
package com.lanvalio.features.messages.ui

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.features.messages.model.dto.MessageUiDto

class MessageUiDtoDiffer : DiffUtil.ItemCallback<MessageUiDto?>() {
    /**
     * If a message keeps its id but its text changes, this returns true and areContentsTheSame
     * returns false, so DiffUtil rebinds that row in place instead of removing and inserting it.
     */
    override fun areItemsTheSame(oldItem: MessageUiDto, newItem: MessageUiDto): Boolean {
        // Unique compare based on the ID of the message
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MessageUiDto, newItem: MessageUiDto): Boolean {
        // Each branch applies only when both rows are the same subtype. A row that keeps its id
        // but changes subtype falls through to false.
        return if (oldItem is MessageUiDto.MessageDate
            && newItem is MessageUiDto.MessageDate
        ) {
            // isToday is compared as well as date, so a date header whose day becomes today is
            // redrawn even though its date is unchanged.
            oldItem.date == newItem.date && oldItem.isToday == newItem.isToday
        } else if (oldItem is MessageUiDto.AvatarMessage
            && newItem is MessageUiDto.AvatarMessage
        ) {
            // For link and image, only text and url are compared. A change to any other field of
            // those objects leaves the row treated as unchanged.
            oldItem.name == newItem.name &&
                    oldItem.text == newItem.text &&
                    oldItem.avatarUrl == newItem.avatarUrl &&
                    oldItem.initials == newItem.initials &&
                    oldItem.avatarOnRight == newItem.avatarOnRight &&
                    oldItem.showYou == newItem.showYou &&
                    oldItem.showColor == newItem.showColor &&
                    oldItem.showBorder == newItem.showBorder &&
                    oldItem.time == newItem.time &&
                    oldItem.link?.text == newItem.link?.text &&
                    oldItem.link?.url == newItem.link?.url &&
                    oldItem.image?.url == newItem.image?.url
        } else if (oldItem is MessageUiDto.ContiguousMessage
            && newItem is MessageUiDto.ContiguousMessage
        ) {
            // Name, avatar and showYou are not compared here, so a contiguous row whose sender
            // details change keeps its old rendering.
            oldItem.text == newItem.text &&
                    oldItem.time == newItem.time &&
                    oldItem.link?.text == newItem.link?.text &&
                    oldItem.showColor == newItem.showColor &&
                    oldItem.showBorder == newItem.showBorder &&
                    oldItem.link?.url == newItem.link?.url &&
                    oldItem.image?.url == newItem.image?.url
        } else if (oldItem is MessageUiDto.InternalNote
            && newItem is MessageUiDto.InternalNote
        ) {
            // These are the same fields as the avatar message branch, so an internal note is
            // redrawn under the same conditions.
            oldItem.name == newItem.name &&
                    oldItem.text == newItem.text &&
                    oldItem.avatarUrl == newItem.avatarUrl &&
                    oldItem.initials == newItem.initials &&
                    oldItem.avatarOnRight == newItem.avatarOnRight &&
                    oldItem.showYou == newItem.showYou &&
                    oldItem.showColor == newItem.showColor &&
                    oldItem.showBorder == newItem.showBorder &&
                    oldItem.time == newItem.time &&
                    oldItem.link?.text == newItem.link?.text &&
                    oldItem.link?.url == newItem.link?.url &&
                    oldItem.image?.url == newItem.image?.url
        } else if (oldItem is MessageUiDto.Link
            && newItem is MessageUiDto.Link
        ) {
            // A standalone link row is redrawn only when its text or its url changes.
            oldItem.text == newItem.text &&
                    oldItem.url == newItem.url
        } else if (oldItem is MessageUiDto.Image
            && newItem is MessageUiDto.Image
        ) {
            // An image row is redrawn only when its url changes.
            oldItem.url == newItem.url
        } else if (oldItem is MessageUiDto.Empty
            && newItem is MessageUiDto.Empty
        ) {
            // Two empty rows with matching ids always count as equal, so the placeholder is never
            // rebound.
            true
        } else if (oldItem is MessageUiDto.InitialError
            && newItem is MessageUiDto.InitialError
        ) {
            // An initial error row with the same id is kept as it is.
            true
        } else if (oldItem is MessageUiDto.PageError
            && newItem is MessageUiDto.PageError
        ) {
            // A page error row with the same id is kept as it is.
            true
        } else if (oldItem is MessageUiDto.UnreadMessagesBar
            && newItem is MessageUiDto.UnreadMessagesBar) {
            // The unread bar carries no compared fields, so only its id decides whether it moves.
            true
        } else {
            // Any other pairing is reported as changed, which forces a rebind.
            false
        }
    }
}
