/*
 * Binds each kind of row in a comment thread: an empty placeholder, an unread marker, date
 * headers, and message bubbles whose layout depends on the message's place in a run (single, top,
 * middle, bottom). Holders for single and top messages show an avatar and the author's name.
 * Middle and bottom holders show only the text and time. Each bind applies the same mine-or-theirs
 * choice through the activated state, and rows that show a name put the localized "you" string in
 * place of the author's own name. All times and dates are formatted from the two shared patterns
 * in the companion object.
 */
package com.lanvalio.office.ui.notes

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemCommentBottomBinding
import com.lanvalio.feature.office.databinding.ListItemCommentDateBinding
import com.lanvalio.feature.office.databinding.ListItemCommentEmptyBinding
import com.lanvalio.feature.office.databinding.ListItemCommentMiddleBinding
import com.lanvalio.feature.office.databinding.ListItemCommentSingleBinding
import com.lanvalio.feature.office.databinding.ListItemCommentTopBinding
import com.lanvalio.feature.office.databinding.ListItemCommentUnreadBinding
import com.lanvalio.office.model.dto.notes.CommentUiDto

internal sealed class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view.rootView) {
    companion object {
        /**
         * Short weekday, short month and two-digit day, so a date reads like "Tue, Mar 05" in an
         * English locale.
         */
        const val commentDateFormat = "EEE, MMM dd"
        /**
         * Zero-padded 12-hour time with an AM/PM marker, so 14:05 reads like "02:05 PM".
         */
        const val commentTimeFormat = "hh:mm a"
    }

    /**
     * Has no bind method, so the row shows only what its layout holds.
     */
    internal class EmptyViewHolder(private val binding: ListItemCommentEmptyBinding) :
        CommentViewHolder(binding.root)

    internal class UnreadViewHolder(private val binding: ListItemCommentUnreadBinding) :
        CommentViewHolder(binding.root)

    internal class SingleCommentViewHolder(
        private val binding: ListItemCommentSingleBinding,
        private val awsConfig: AwsConfiguration?
    ) : CommentViewHolder(binding.root) {
        /**
         * Binds a message that stands alone, with its own avatar, name, text and time.
         */
        fun bind(data: CommentUiDto.SingleCommentDataDto) {
            val isMine = data.isMine
            // Your own messages take the right-hand avatar and others take the left-hand one.
            val visibleAvatar = binding.singleCommentAvatarRight
                .takeIf { data.isMine } ?: binding.singleCommentAvatarLeft

            val hiddenAvatar = binding.singleCommentAvatarLeft
                .takeIf { data.isMine } ?: binding.singleCommentAvatarRight

            // Both avatars are set on every bind because holders are recycled between mine and
            // others' rows, and a stale visibility would otherwise carry over.
            visibleAvatar.isVisible = true
            // The factory is given the author's name as well as the URL, and only its avatar field
            // is loaded into the view.
            val avatarDto = AWSAvatarFactory(binding.root.context, awsConfig).getAvatar(data.name, data.avatarUrl)
            visibleAvatar.load(avatarDto.avatar)
            // Invisible rather than gone, so the hidden side keeps its space and the bubble stays
            // in place.
            hiddenAvatar.isInvisible = true
            // The activated flag lets selectors on the bubble, name and text style your own
            // messages differently from others'.
            binding.singleCommentBubble.isActivated = isMine
            binding.singleCommentName.text =
                binding.root.context.getString(R.string.comments_you).takeIf { data.isMine } ?: data.name
            binding.singleCommentName.isActivated = isMine
            binding.singleCommentText.text = data.text
            binding.singleCommentText.isActivated = isMine
            binding.singleCommentTime.text =
                LocalizedDateTimeFormatter.ofPattern(commentTimeFormat).format(data.time)
        }
    }

    internal class TopCommentViewHolder(
        private val binding: ListItemCommentTopBinding,
        private val awsConfig: AwsConfiguration?
    ) : CommentViewHolder(binding.root) {
        /**
         * Does the same avatar, name and activated-state work as the single row, but for the first
         * message of a run, whose layout is a top bubble.
         */
        fun bind(data: CommentUiDto.TopCommentDataDto) {
            val isMine = data.isMine
            val visibleAvatar = binding.topCommentAvatarRight.takeIf { data.isMine }
                ?: binding.topCommentAvatarLeft
            val hiddenAvatar = binding.topCommentAvatarLeft.takeIf { data.isMine }
                ?: binding.topCommentAvatarRight
            visibleAvatar.isVisible = true
            val avatarDto = AWSAvatarFactory(binding.root.context, awsConfig).getAvatar(
                data.name,
                data.avatarUrl
            )
            visibleAvatar.load(avatarDto.avatar)
            hiddenAvatar.isInvisible = true
            binding.topCommentBubble.isActivated = isMine
            binding.topCommentName.text =
                binding.root.context.getString(R.string.comments_you).takeIf { data.isMine }
                    ?: data.name
            binding.topCommentName.isActivated = isMine
            binding.topCommentText.text = data.text
            binding.topCommentText.isActivated = isMine
            binding.topCommentTime.text =
                LocalizedDateTimeFormatter.ofPattern(commentTimeFormat).format(data.time)
        }
    }

    internal class MiddleCommentViewHolder(
        private val binding: ListItemCommentMiddleBinding
    ) : CommentViewHolder(binding.root) {
        /**
         * Later messages in a run show no avatar or name, so only the root's activated state, the
         * text and the time are set.
         */
        fun bind(data: CommentUiDto.MiddleCommentDataDto) {
            val isMine = data.isMine
            binding.root.isActivated = isMine
            binding.middleCommentText.text = data.text
            binding.middleCommentText.isActivated = isMine
            binding.middleCommentTime.text =
                LocalizedDateTimeFormatter.ofPattern(commentTimeFormat).format(data.time)
        }
    }

    internal class BottomCommentViewHolder(
        private val binding: ListItemCommentBottomBinding
    ) : CommentViewHolder(binding.root) {
        /**
         * Ends a run in the same way as the middle row, using a bottom bubble layout.
         */
        fun bind(data: CommentUiDto.BottomCommentDataDto) {
            val isMine = data.isMine
            binding.root.isActivated = isMine
            binding.bottomCommentText.text = data.text
            binding.bottomCommentText.isActivated = isMine
            binding.bottomCommentTime.text =
                LocalizedDateTimeFormatter.ofPattern(commentTimeFormat).format(data.time)
        }
    }

    internal class DateViewHolder(private val binding: ListItemCommentDateBinding) :
        CommentViewHolder(binding.root) {
        fun bind(data: CommentUiDto.CommentDateDto) {
            // takeIf yields null when the date is not today, which falls through to the formatted
            // date, such as "Mon, Jun 03".
            binding.commentDateText.text = binding.root.context.getString(R.string.comments_today)
                .takeIf { data.isToday } ?: LocalizedDateTimeFormatter.ofPattern(commentDateFormat)
                .format(data.date)
        }
    }
}
