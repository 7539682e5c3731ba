/*
 * Tells ListAdapter which old and new rows are the same entry, and whether a kept row needs
 * rebinding. Date rows match by date, and comment rows match by id within the same subtype.
 * Because a pair of different subtypes never matches, a comment that moves from Single to Top when
 * a reply arrives is removed and reinserted rather than updated in place.
 */
package com.lanvalio.office.ui.notes

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.office.model.dto.notes.CommentUiDto

class CommentUiDtoDiffer : DiffUtil.ItemCallback<CommentUiDto>() {
    override fun areItemsTheSame(oldItem: CommentUiDto, newItem: CommentUiDto): Boolean {
        return if(oldItem is CommentUiDto.CommentDateDto && newItem is CommentUiDto.CommentDateDto) {
            oldItem.date == newItem.date
        } else if(oldItem is CommentUiDto.CommentUnreadDto && newItem is CommentUiDto.CommentUnreadDto) {
            // Any two unread markers count as the same row.
            return true
        } else if(oldItem is CommentUiDto.SingleCommentDataDto && newItem is CommentUiDto.SingleCommentDataDto) {
            oldItem.id == newItem.id
        } else if(oldItem is CommentUiDto.TopCommentDataDto && newItem is CommentUiDto.TopCommentDataDto) {
            oldItem.id == newItem.id
        } else if(oldItem is CommentUiDto.MiddleCommentDataDto && newItem is CommentUiDto.MiddleCommentDataDto) {
            oldItem.id == newItem.id
        } else if(oldItem is CommentUiDto.BottomCommentDataDto && newItem is CommentUiDto.BottomCommentDataDto) {
            oldItem.id == newItem.id
        } else {
            // Pairs of different subtypes, and subtypes without a branch above, count as different
            // rows.
            false
        }
    }

    /**
     * Only id, text and, where the DTO has one, name are compared, so a change in isMine or time
     * alone does not rebind the row. Middle and bottom rows carry no name, so their check leaves
     * name out.
     */
    override fun areContentsTheSame(oldItem: CommentUiDto, newItem: CommentUiDto): Boolean {
        return if(oldItem is CommentUiDto.SingleCommentDataDto && newItem is CommentUiDto.SingleCommentDataDto) {
            return (oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.text == newItem.text)
        } else if(oldItem is CommentUiDto.TopCommentDataDto && newItem is CommentUiDto.TopCommentDataDto) {
            return (oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.text == newItem.text)
        } else if(oldItem is CommentUiDto.MiddleCommentDataDto && newItem is CommentUiDto.MiddleCommentDataDto) {
            return (oldItem.id == newItem.id && oldItem.text == newItem.text)
        } else if(oldItem is CommentUiDto.BottomCommentDataDto && newItem is CommentUiDto.BottomCommentDataDto) {
            return (oldItem.id == newItem.id && oldItem.text == newItem.text)
        } else {
            // Date and unread rows fall back to the identity check. Two date rows with the same
            // date therefore count as unchanged, even if isToday differs.
            areItemsTheSame(oldItem, newItem)
        }
    }
}
