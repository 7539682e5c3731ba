/*
 * Binds the chat's MessageUiDto list to RecyclerView rows. getItemViewType maps each item subtype
 * to an integer, onCreateViewHolder inflates the layout and holder registered under that integer,
 * and onBindViewHolder checks that holder and item agree before binding. All three must therefore
 * change together when a subtype is added. As a ListAdapter using MessageUiDtoDiffer, it takes new
 * lists via submitList and updates the rows the differ reports as changed. Holders for bubbles and
 * internal notes receive goToLink as their link handler.
 */
package com.lanvalio.features.messages.ui.chat

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import com.lanvalio.features.messages.databinding.ListItemMessageBubbleBinding
import com.lanvalio.features.messages.databinding.ListItemMessageDateBinding
import com.lanvalio.features.messages.databinding.ListItemMessageEmptyBinding
import com.lanvalio.features.messages.databinding.ListItemMessageImageBinding
import com.lanvalio.features.messages.databinding.ListItemMessageInitialErrorBinding
import com.lanvalio.features.messages.databinding.ListItemMessageInternalNoteBinding
import com.lanvalio.features.messages.databinding.ListItemMessageLinkBinding
import com.lanvalio.features.messages.databinding.ListItemMessagePageErrorBinding
import com.lanvalio.features.messages.databinding.ListItemMessageSystemBinding
import com.lanvalio.features.messages.databinding.ListItemMessageUnreadBarBinding
import com.lanvalio.features.messages.model.dto.MessageUiDto
import com.lanvalio.features.messages.ui.MessageUiDtoDiffer
import com.lanvalio.features.messages.ui.MessagesAvatarUiHelper

class MessageUiDtoAdapter :
    ListAdapter<MessageUiDto, MessageViewHolder>(MessageUiDtoDiffer()) {

    /**
     * A single instance is shared by every avatar message and internal note holder this adapter
     * creates.
     */
    private val avatarHelper = MessagesAvatarUiHelper()

    /**
     * viewType is the number returned by getItemViewType; a number with no case here throws rather
     * than producing a blank row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            -2 ->
                MessageViewHolder.PageErrorViewHolder(
                    ListItemMessagePageErrorBinding.inflate(
                        inflater,
                        parent,
                        false,
                    )
                )

            -1 ->
                MessageViewHolder.InitialErrorViewHolder(
                    ListItemMessageInitialErrorBinding.inflate(
                        inflater,
                        parent,
                        false,
                    )
                )

            0 ->
                MessageViewHolder.EmptyViewHolder(
                    ListItemMessageEmptyBinding.inflate(
                        inflater,
                        parent,
                        false,
                    )
                )

            1 ->
                MessageViewHolder.DateViewHolder(
                    ListItemMessageDateBinding.inflate(
                        inflater,
                        parent,
                        false,
                    )
                )

            // Avatar and contiguous messages inflate the same bubble layout; only the avatar
            // variant gets avatarHelper.
            2 ->
                MessageViewHolder.AvatarMessageViewHolder(
                    ListItemMessageBubbleBinding.inflate(inflater, parent, false),
                    avatarHelper,
                    this::goToLink,
                )

            3 ->
                MessageViewHolder.ContiguousMessageViewHolder(
                    ListItemMessageBubbleBinding.inflate(inflater, parent, false),
                    this::goToLink,
                )

            4 ->
                MessageViewHolder.InternalNoteViewHolder(
                    ListItemMessageInternalNoteBinding.inflate(
                        inflater,
                        parent,
                        false,
                    ),
                    avatarHelper,
                    this::goToLink,
                )

            5 ->
                MessageViewHolder.SystemMessageViewHolder(
                    ListItemMessageSystemBinding.inflate(inflater, parent, false)
                )

            6 ->
                MessageViewHolder.UnreadMessagesBarViewHolder(
                    ListItemMessageUnreadBarBinding.inflate(
                        inflater,
                        parent,
                        false,
                    )
                )

            7 ->
                MessageViewHolder.LinkViewHolder(
                    ListItemMessageLinkBinding.inflate(
                        inflater,
                        parent,
                        false,
                    ),
                )

            // Link, image, system and bar holders are built without a link callback or avatar
            // helper.
            8 ->
                MessageViewHolder.ImageViewHolder(
                    ListItemMessageImageBinding.inflate(
                        inflater,
                        parent,
                        false,
                    ),
                )

            else -> {
                throw IllegalArgumentException("Unsupported chat view type: $viewType")
            }
        }
    }

    /**
     * Each case pairs a holder class with its item class. A mismatch can only come from
     * getItemViewType and onCreateViewHolder disagreeing on a number, and it throws instead of
     * binding the wrong data.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is MessageViewHolder.InitialErrorViewHolder && item is MessageUiDto.InitialError ->
                holder.bind(item)

            holder is MessageViewHolder.PageErrorViewHolder && item is MessageUiDto.PageError ->
                holder.bind(item)

            holder is MessageViewHolder.EmptyViewHolder && item is MessageUiDto.Empty ->
                holder.bind(item)

            holder is MessageViewHolder.DateViewHolder && item is MessageUiDto.MessageDate ->
                holder.bind(item)

            holder is MessageViewHolder.AvatarMessageViewHolder && item is MessageUiDto.AvatarMessage ->
                holder.bind(item)

            holder is MessageViewHolder.ContiguousMessageViewHolder && item is MessageUiDto.ContiguousMessage ->
                holder.bind(item)

            holder is MessageViewHolder.InternalNoteViewHolder && item is MessageUiDto.InternalNote ->
                holder.bind(item)

            holder is MessageViewHolder.SystemMessageViewHolder && item is MessageUiDto.SystemMessage ->
                holder.bind(item)

            holder is MessageViewHolder.UnreadMessagesBarViewHolder && item is MessageUiDto.UnreadMessagesBar ->
                holder.bind(item)

            holder is MessageViewHolder.LinkViewHolder && item is MessageUiDto.Link ->
                holder.bind(item)

            holder is MessageViewHolder.ImageViewHolder && item is MessageUiDto.Image ->
                holder.bind(item)

            else -> throw IllegalArgumentException(
                "Message view holder and data do not match"
            )
        }
    }

    /**
     * This when is an expression with no else, so it compiles only while every MessageUiDto
     * subtype is listed; a new subtype will not build until it gets a number here. The numbers
     * themselves are arbitrary, with errors negative, but each must match a case in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is MessageUiDto.InitialError -> -1
            is MessageUiDto.PageError -> -2
            is MessageUiDto.Empty -> 0
            is MessageUiDto.MessageDate -> 1
            is MessageUiDto.AvatarMessage -> 2
            is MessageUiDto.ContiguousMessage -> 3
            is MessageUiDto.InternalNote -> 4
            is MessageUiDto.SystemMessage -> 5
            is MessageUiDto.UnreadMessagesBar -> 6
            is MessageUiDto.Link -> 7
            is MessageUiDto.Image -> 8
        }
    }

    /**
     * Asks the system to open the parsed URI with ACTION_VIEW. Only ActivityNotFoundException is
     * caught, so any other exception from startActivity still propagates to the caller.
     */
    private fun goToLink(context: Context, link: String) {
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this link; ignore the tap.
        }
    }
}
