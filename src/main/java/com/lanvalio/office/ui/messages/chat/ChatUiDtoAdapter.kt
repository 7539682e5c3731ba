/*
 * Renders a chat list of MessageUiDto items in a RecyclerView, diffing list updates with
 * MessageUiDtoDiffer. getItemViewType maps each item subtype to an integer code.
 * onCreateViewHolder turns that code into the matching ChatViewHolder subtype with its layout
 * binding, and onBindViewHolder hands the item at a position to that holder. The three methods
 * must agree on the codes, so adding a MessageUiDto subtype means extending all three. The
 * optional awsConfig is passed on to the holders that show avatars.
 */
package com.lanvalio.office.ui.messages.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.feature.office.databinding.ListItemChatBubbleBinding
import com.lanvalio.feature.office.databinding.ListItemChatInitialErrorBinding
import com.lanvalio.feature.office.databinding.ListItemChatInternalNoteBinding
import com.lanvalio.feature.office.databinding.ListItemMessageDateBinding
import com.lanvalio.feature.office.databinding.ListItemMessagePageErrorBinding
import com.lanvalio.feature.office.databinding.ListItemMessageSystemBinding
import com.lanvalio.office.model.dto.messages.MessageUiDto
import com.lanvalio.office.ui.messages.MessageUiDtoDiffer

/**
 * The [RecyclerView.Adapter] to handle the Chat
 */
internal class ChatUiDtoAdapter(
    private val awsConfig: AwsConfiguration?,
) : ListAdapter<MessageUiDto, ChatViewHolder>(MessageUiDtoDiffer()) {

    /**
     * Inflates each layout without attaching it to parent, because RecyclerView adds the view
     * itself. Types 1 and 2 share the chat bubble layout but get different holders. Only the
     * avatar and internal note holders receive awsConfig. Any code outside -2 to 4 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            -1 -> {
                val binding = ListItemChatInitialErrorBinding.inflate(inflater, parent, false)
                ChatViewHolder.InitialErrorViewHolder(binding)
            }
            -2 -> {
                val binding = ListItemMessagePageErrorBinding.inflate(inflater, parent, false)
                ChatViewHolder.PageErrorViewHolder(binding)
            }
            0 -> {
                val binding = ListItemMessageDateBinding.inflate(inflater, parent, false)
                ChatViewHolder.DateViewHolder(binding)
            }
            1 -> {
                val binding = ListItemChatBubbleBinding.inflate(inflater, parent, false)
                ChatViewHolder.AvatarMessageViewHolder(binding, awsConfig)
            }
            2 -> {
                val binding = ListItemChatBubbleBinding.inflate(inflater, parent, false)
                ChatViewHolder.ContiguousMessageViewHolder(binding)
            }
            3 -> {
                val binding = ListItemChatInternalNoteBinding.inflate(inflater, parent, false)
                ChatViewHolder.InternalNoteViewHolder(binding, awsConfig)
            }
            4 -> {
                val binding = ListItemMessageSystemBinding.inflate(inflater, parent, false)
                ChatViewHolder.SystemMessageViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unsupported chat view type: $viewType")
        }
    }

    /**
     * Binds only when the holder subtype and the item subtype form one of the seven pairs below.
     * The holder was created from getItemViewType for the same item, so a mismatch means the codes
     * have drifted apart. It then throws rather than binding the wrong data.
     */
    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val messageUi = getItem(position)

        if (holder is ChatViewHolder.InitialErrorViewHolder && messageUi is MessageUiDto.InitialError) {
            holder.bind(messageUi)
        } else if (holder is ChatViewHolder.PageErrorViewHolder && messageUi is MessageUiDto.PageError) {
            holder.bind(messageUi)
        } else if (holder is ChatViewHolder.DateViewHolder && messageUi is MessageUiDto.MessageDateDto) {
            holder.bind(messageUi)
        } else if (holder is ChatViewHolder.AvatarMessageViewHolder && messageUi is MessageUiDto.AvatarMessageDto) {
            holder.bind(messageUi)
        } else if (holder is ChatViewHolder.ContiguousMessageViewHolder && messageUi is MessageUiDto.ContiguousMessageDto) {
            holder.bind(messageUi)
        } else if (holder is ChatViewHolder.InternalNoteViewHolder && messageUi is MessageUiDto.InternalNoteDto) {
            holder.bind(messageUi)
        } else if (holder is ChatViewHolder.SystemMessageViewHolder && messageUi is MessageUiDto.SystemMessageDto) {
            holder.bind(messageUi)
        } else {
            throw IllegalArgumentException("Chat view holder and data do not match")
        }
    }

    /**
     * Error items get negative codes and content items get 0 to 4. The when has no else branch, so
     * it must cover every MessageUiDto subtype, and a new subtype fails to compile here until it
     * gets a code.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MessageUiDto.InitialError -> -1
            is MessageUiDto.PageError -> -2
            is MessageUiDto.MessageDateDto -> 0
            is MessageUiDto.AvatarMessageDto -> 1
            is MessageUiDto.ContiguousMessageDto -> 2
            is MessageUiDto.InternalNoteDto -> 3
            is MessageUiDto.SystemMessageDto -> 4
        }
    }
}
