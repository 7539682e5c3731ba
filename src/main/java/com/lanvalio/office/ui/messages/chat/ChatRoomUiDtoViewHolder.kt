/*
 * Renders each kind of row in the chat room list, one ViewHolder subtype per layout. Header and
 * room holders fill their views from a ChatRoomUiDto in a bind call and forward taps to the
 * callback given at construction, keeping no other state. Empty, placeholder and divider holders
 * have no bind step and show their layouts as inflated.
 */
package com.lanvalio.office.ui.messages.chat

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemChatRoomBinding
import com.lanvalio.feature.office.databinding.ListItemChatRoomDividerBinding
import com.lanvalio.feature.office.databinding.ListItemChatRoomEmptyBinding
import com.lanvalio.feature.office.databinding.ListItemChatRoomGroupEmptyPlaceholderBinding
import com.lanvalio.feature.office.databinding.ListItemChatRoomGroupHeaderBinding
import com.lanvalio.office.model.consts.messages.ChatRoomType
import com.lanvalio.office.model.dto.messages.ChatRoomUiDto

sealed class ChatRoomUiDtoViewHolder(view: View) :
    RecyclerView.ViewHolder(view.rootView) {

    class EmptyViewHolder(private val binding: ListItemChatRoomEmptyBinding) :
        ChatRoomUiDtoViewHolder(binding.root)

    class ChatRoomGroupHeaderViewHolder(
        private val binding: ListItemChatRoomGroupHeaderBinding,
        private val onHeaderTapped: (ChatRoomType) -> Unit,
    ) : ChatRoomUiDtoViewHolder(binding.root) {

        /**
         * The subtitle string is formatted with subtitleResQuantity as its argument and becomes
         * empty when the header has no subtitleRes; a blank subtitle is then hidden.
         */
        fun bind(data: ChatRoomUiDto.RoomGroupHeader) = binding.run {
            chatRoomGroupHeaderTitle.text = root.context.getString(data.titleRes)

            chatRoomGroupHeaderSubtitle.text = data.subtitleRes?.let { subtitleRes ->
                root.context.getString(subtitleRes, data.subtitleResQuantity) ?: ""
            } ?: ""

            chatRoomGroupHeaderSubtitle.isVisible = chatRoomGroupHeaderSubtitle.text.isNotBlank()
            chatRoomGroupHeaderIcon.load(ContextCompat.getDrawable(root.context, data.iconRes) )

            // An expanded section offers to show less and a collapsed one to show all; the button
            // itself only shows when showSeeAll is set.
            val seeAllButtonTextRes = if (data.isShowingAll) {
                R.string.messages_chat_header_see_less
            } else {
                R.string.messages_chat_header_see_all
            }
            chatRoomGroupHeaderButton.apply {
                isVisible = data.showSeeAll
                text = context.getString(seeAllButtonTextRes)
                // Set on every bind, so a recycled holder drops the previous row's listener; only
                // the section type is reported, and toggling is left to the callback's owner.
                setOnClickListener {
                    onHeaderTapped(data.type)
                }
            }
        }
    }

    class ChatRoomViewHolder(
        private val binding: ListItemChatRoomBinding,
        private val onRoomSelected: (roomId: String, title: String, appSetupWarningVisible: Boolean) -> Unit,
    ) : ChatRoomUiDtoViewHolder(binding.root) {

        fun bindIconRoom(data: ChatRoomUiDto.IconChatRoom) = binding.run {
            chatRoomTitle.text = data.title
            // A null subtitle falls back to the last message text; if that is blank too, the line
            // is hidden.
            chatRoomSubtitle.text = data.subtitle ?: data.lastMessage
            chatRoomSubtitle.isVisible = chatRoomSubtitle.text.isNotBlank()

            // Time since the last message, formatted from textRes with quantity as its argument;
            // empty when timeSince is null.
            chatRoomChevronText.text = data.timeSince?.let { timeSince ->
                root.context.getString(timeSince.textRes, timeSince.quantity) ?: ""
            } ?: ""

            chatRoomIcon.load(ContextCompat.getDrawable(root.context, data.iconRes))
            root.setOnClickListener {
                onRoomSelected(data.roomId, data.title, data.showAppSetupWarning)
            }
        }

        /**
         * Same layout as bindIconRoom, but titled with the name and showing an avatar that
         * AWSAvatarFactory builds from name and avatarUrl with the given configuration, instead of
         * a drawable resource.
         */
        fun bindAvatarRoom(data: ChatRoomUiDto.AvatarChatRoom, awsConfig: AwsConfiguration?) = binding.run {
            chatRoomTitle.text = data.name
            chatRoomSubtitle.text = data.subtitle ?: data.lastMessage
            chatRoomSubtitle.isVisible = chatRoomSubtitle.text.isNotBlank()
            chatRoomChevronText.text = data.timeSince?.let { timeSince ->
                root.context.getString(timeSince.textRes, timeSince.quantity) ?: ""
            } ?: ""

            root.context.let { context ->
                AWSAvatarFactory(context, awsConfig)
                    .getAvatar(
                        data.name,
                        data.avatarUrl,
                    ).run {
                        chatRoomIcon.load(avatar)
                    }
            }

            // Reports the room id, the name as title, and the app-setup-warning flag.
            root.setOnClickListener {
                onRoomSelected(data.roomId, data.name, data.showAppSetupWarning)
            }
        }
    }

    class EmptyGroupPlaceholderViewHolder(private val binding: ListItemChatRoomGroupEmptyPlaceholderBinding) :
        ChatRoomUiDtoViewHolder(binding.root)

    class DividerViewHolder(private val binding: ListItemChatRoomDividerBinding) :
        ChatRoomUiDtoViewHolder(binding.root)
}
