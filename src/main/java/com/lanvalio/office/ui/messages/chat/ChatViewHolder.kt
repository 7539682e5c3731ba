package com.lanvalio.office.ui.messages.chat

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemChatBubbleBinding
import com.lanvalio.feature.office.databinding.ListItemChatInitialErrorBinding
import com.lanvalio.feature.office.databinding.ListItemChatInternalNoteBinding
import com.lanvalio.feature.office.databinding.ListItemMessageDateBinding
import com.lanvalio.feature.office.databinding.ListItemMessagePageErrorBinding
import com.lanvalio.feature.office.databinding.ListItemMessageSystemBinding
import com.lanvalio.office.model.dto.messages.MessageUiDto

/**
 * Abstract ViewHolder to use for displaying the different types of list items in the chat list
 */
sealed class ChatViewHolder(view: View):
    RecyclerView.ViewHolder(view.rootView) {

    /**
     * ViewHolder for displaying a day divider [MessageUiDto.MessageDateDto]
     * @param binding - list item binding
     */
    class DateViewHolder(private val binding: ListItemMessageDateBinding) :
        ChatViewHolder(binding.root) {

        /**
         * Displays the date or today/message divider
         * @param data - date
         */
        fun bind(data: MessageUiDto.MessageDateDto) {
            // Today's divider shows the localized "today" string; any other day shows the date
            // text exactly as given.
            with (binding) {
                messageDateText.text =
                    if (data.isToday) {
                        root.context.getString(R.string.messages_today)
                    } else {
                        data.date
                    }
            }
        }
    }

    /**
     * ViewHolder for displaying a [MessageUiDto.SystemMessageDto]
     * @param binding - list item binding
     */
    class SystemMessageViewHolder(private val binding: ListItemMessageSystemBinding) :
        ChatViewHolder(binding.root) {

        /**
         * Displays the system message
         * @param data - system message
         */
        fun bind(data: MessageUiDto.SystemMessageDto) {
            with (binding) {
                messageSystemText.text = data.message
            }
        }
    }

    /**
     * ViewHolder for displaying the first incoming message [MessageUiDto.AvatarMessageDto]
     * @param binding - list item binding
     * @param awsConfig - configuration used to load avatars
     */
    class AvatarMessageViewHolder(
        private val binding: ListItemChatBubbleBinding,
        private val awsConfig: AwsConfiguration?
    ) :
        ChatViewHolder(binding.root) {

        /**
         * Displays the first incoming message
         * @param data - model representing the first incoming message
         * @return Message date text view
         */
        fun bind(data: MessageUiDto.AvatarMessageDto): TextView = with (binding) {

            // The avatar goes on the side chosen by avatarOnRight; the opposite slot is the one
            // hidden below.
            val chatMessageAvatar =
                if (data.avatarOnRight) {
                    chatMessageAvatarRight
                } else {
                    chatMessageAvatarLeft
                }

            val chatMessageAvatarDisabled =
                if (data.avatarOnRight) {
                    chatMessageAvatarLeft
                } else {
                    chatMessageAvatarRight
                }

            // Both slots are set on every bind because holders are recycled; otherwise the
            // previous message's avatar side could stay visible.
            chatMessageAvatar.visibility = View.VISIBLE

            // The avatar is resolved from the sender's name and URL with the optional AWS
            // configuration, then loaded into the chosen slot with Coil.
            val avatarData = AWSAvatarFactory(chatMessageAvatar.context, awsConfig)
                .getAvatar(data.name, data.avatarUrl)
            chatMessageAvatar.load(avatarData.avatar)

            // INVISIBLE rather than GONE keeps the unused slot's space, so bubbles keep the same
            // width and position whichever side the avatar is on.
            chatMessageAvatarDisabled.visibility = View.INVISIBLE

            // The activated state feeds state_activated selectors in the layout's drawables and
            // colors; border and color are separate flags.
            chatMessageCard.isActivated = data.showBorder
            chatMessageBubble.isActivated = data.showColor
            // The current user's own messages show the localized "you" label instead of the sender
            // name.
            chatMessageName.text = if (data.showYou) root.context.getString(R.string.messages_you) else data.name
            chatMessageName.isActivated = data.showColor
            chatMessageText.text = data.text
            chatMessageText.isActivated = data.showColor
            chatMessageTime.text = data.time
            chatMessageTime.isActivated = data.showColor
            // Returned so the caller can work with the time view after binding.
            chatMessageTime
        }
    }

    /**
     * ViewHolder for displaying a contiguous [MessageUiDto.ContiguousMessageDto]
     * @param binding - list item binding
     */
    class ContiguousMessageViewHolder(private val binding: ListItemChatBubbleBinding) :
        ChatViewHolder(binding.root) {

        /**
         * Displays the contiguous chat message
         * @param data - model representing the chat message
         * @return Message date text view
         */
        fun bind(data: MessageUiDto.ContiguousMessageDto) = with (binding) {
            chatMessageCard.isActivated = data.showBorder
            chatMessageBubble.isActivated = data.showColor
            // A contiguous message continues the same sender's run, so no name is shown and the
            // avatar slots are never touched.
            chatMessageName.isVisible = false
            chatMessageText.text = data.text
            chatMessageText.isActivated = data.showColor
            chatMessageTime.text = data.time
            chatMessageTime.isActivated = data.showColor
            // Returned so the caller can work with the time view after binding.
            chatMessageTime
        }
    }

    /**
     * ViewHolder for displaying an [MessageUiDto.InternalNoteDto]
     * @param binding - list item binding
     * @param awsConfig - configuration used to load avatars
     */
    class InternalNoteViewHolder(
        private val binding: ListItemChatInternalNoteBinding,
        private val awsConfig: AwsConfiguration?
    ) :
        ChatViewHolder(binding.root) {

        /**
         * Displays the internal note message
         * @param data - model representing the internal note message
         * @return Message date text view
         */
        fun bind(data: MessageUiDto.InternalNoteDto): TextView = with (binding) {

            val chatInternalNoteAvatar =
                if (data.avatarOnRight) {
                    chatInternalNoteAvatarRight
                } else {
                    chatInternalNoteAvatarLeft
                }

            val chatInternalNoteAvatarDisabled =
                if (data.avatarOnRight) {
                    chatInternalNoteAvatarLeft
                } else {
                    chatInternalNoteAvatarRight
                }

            // The note icon sits on the side opposite the avatar.
            val chatInternalNoteIcon =
                if (data.avatarOnRight) {
                    chatInternalNoteIconLeft
                } else {
                    chatInternalNoteIconRight
                }

            val chatInternalNoteIconDisabled =
                if (data.avatarOnRight) {
                    chatInternalNoteIconRight
                } else {
                    chatInternalNoteIconLeft
                }

            // Every avatar and icon slot is set on each bind so a recycled holder never keeps the
            // previous note's sides.
            chatInternalNoteAvatar.visibility = View.VISIBLE
            val avatarData = AWSAvatarFactory(chatInternalNoteAvatar.context, awsConfig)
                .getAvatar(data.name, data.avatarUrl)
            chatInternalNoteAvatar.load(avatarData.avatar)
            // INVISIBLE keeps the slot's space so the note bubble lines up the same on either
            // side.
            chatInternalNoteAvatarDisabled.visibility = View.INVISIBLE

            chatInternalNoteIcon.visibility = View.VISIBLE
            chatInternalNoteIconDisabled.visibility = View.INVISIBLE

            chatInternalNoteCard.isActivated = data.showBorder
            chatInternalNoteBubble.isActivated = data.showColor
            // The current user's own notes show the localized "you" label instead of the sender
            // name.
            chatInternalNoteName.text = if (data.showYou) root.context.getString(R.string.messages_you) else data.name
            chatInternalNoteName.isActivated = data.showColor
            chatInternalNoteText.text = data.text
            chatInternalNoteText.isActivated = data.showColor
            chatInternalNoteTime.text = data.time
            chatInternalNoteTime.isActivated = data.showColor
            // Returned so the caller can work with the time view after binding.
            chatInternalNoteTime
        }
    }

    /**
     * ViewHolder for displaying an initial error message [MessageUiDto.InitialError]
     * @param binding - list item binding
     */
    class InitialErrorViewHolder(private val binding: ListItemChatInitialErrorBinding) :
        ChatViewHolder(binding.root) {

        /**
         * Displays the initial error message
         * @param data - error
         */
        fun bind(data: MessageUiDto.InitialError) {}
    }

    /**
     * ViewHolder for displaying a page load error message [MessageUiDto.PageError]
     * @param binding - list item binding
     */
    class PageErrorViewHolder(private val binding: ListItemMessagePageErrorBinding) :
        ChatViewHolder(binding.root) {

        /**
         * Displays the page load error message
         * @param data - error
         */
        fun bind(data: MessageUiDto.PageError) {}
    }
}
