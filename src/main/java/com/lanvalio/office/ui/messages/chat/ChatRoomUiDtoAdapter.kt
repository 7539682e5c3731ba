/*
 * Shows a mixed list of chat rooms, group headers, dividers and empty placeholders in a
 * RecyclerView, with list updates diffed by ChatRoomUiDtoDiffer. getItemViewType maps each item
 * subtype to a view type constant, onCreateViewHolder inflates the binding for that constant, and
 * onBindViewHolder checks holder and item types together before binding. Icon and avatar rooms
 * share one view type and holder, so binding picks bindIconRoom or bindAvatarRoom by item type.
 * Header taps and room selections reach the constructor callbacks through the holders.
 */
package com.lanvalio.office.ui.messages.chat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.feature.office.databinding.ListItemChatRoomBinding
import com.lanvalio.feature.office.databinding.ListItemChatRoomDividerBinding
import com.lanvalio.feature.office.databinding.ListItemChatRoomEmptyBinding
import com.lanvalio.feature.office.databinding.ListItemChatRoomGroupEmptyPlaceholderBinding
import com.lanvalio.feature.office.databinding.ListItemChatRoomGroupHeaderBinding
import com.lanvalio.office.model.consts.messages.ChatRoomType
import com.lanvalio.office.model.dto.messages.ChatRoomUiDto

/**
 * awsConfig may be null and is passed as is to avatar-room binding only.
 */
class ChatRoomUiDtoAdapter(
    private val awsConfig: AwsConfiguration?,
    private val onHeaderTapped: (ChatRoomType) -> Unit,
    private val onRoomSelected: (roomId: String, title: String, isGroup: Boolean) -> Unit
) : ListAdapter<ChatRoomUiDto, RecyclerView.ViewHolder>(ChatRoomUiDtoDiffer()) {

    /**
     * Every branch inflates with attachToRoot false, since RecyclerView attaches the view itself;
     * VIEW_TYPE_DIVIDER and any unknown value fall to the divider else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_HEADER -> ChatRoomUiDtoViewHolder.ChatRoomGroupHeaderViewHolder(
                ListItemChatRoomGroupHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onHeaderTapped
            )
            // Serves both IconChatRoom and AvatarChatRoom items, which share VIEW_TYPE_ROOM.
            VIEW_TYPE_ROOM -> ChatRoomUiDtoViewHolder.ChatRoomViewHolder(
                ListItemChatRoomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onRoomSelected
            )
            VIEW_TYPE_EMPTY -> ChatRoomUiDtoViewHolder.EmptyViewHolder(
                ListItemChatRoomEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_EMPTY_GROUP -> ChatRoomUiDtoViewHolder.EmptyGroupPlaceholderViewHolder(
                ListItemChatRoomGroupEmptyPlaceholderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> ChatRoomUiDtoViewHolder.DividerViewHolder(
                ListItemChatRoomDividerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    /**
     * Holder and item types are matched together, so a pairing that the view type mapping should
     * prevent, such as a divider holder with a room item, throws IllegalArgumentException instead
     * of binding wrongly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is ChatRoomUiDtoViewHolder.ChatRoomGroupHeaderViewHolder && item is ChatRoomUiDto.RoomGroupHeader -> {
                holder.bind(item)
            }
            holder is ChatRoomUiDtoViewHolder.ChatRoomViewHolder && item is ChatRoomUiDto.IconChatRoom -> {
                holder.bindIconRoom(item)
            }
            holder is ChatRoomUiDtoViewHolder.ChatRoomViewHolder && item is ChatRoomUiDto.AvatarChatRoom -> {
                holder.bindAvatarRoom(item, awsConfig)
            }
            // Divider, placeholder and empty rows have static layouts; these branches exist so
            // those rows do not reach the throwing else.
            holder is ChatRoomUiDtoViewHolder.DividerViewHolder && item is ChatRoomUiDto.Divider -> {
                // no op. Nothing really to do on bind
            }
            holder is ChatRoomUiDtoViewHolder.EmptyGroupPlaceholderViewHolder && item is ChatRoomUiDto.EmptyGroupPlaceholder -> {
                // no op. Nothing really to do on bind
            }
            holder is ChatRoomUiDtoViewHolder.EmptyViewHolder && item is ChatRoomUiDto.Empty -> {
                // no op. Nothing really to do on bind
            }
            else -> throw IllegalArgumentException("Chat room view holder and data do not match")
        }
    }

    /**
     * This when has no else, so it must cover every ChatRoomUiDto subtype; a new subtype also
     * needs a branch in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChatRoomUiDto.Empty -> VIEW_TYPE_EMPTY
            is ChatRoomUiDto.EmptyGroupPlaceholder -> VIEW_TYPE_EMPTY_GROUP
            is ChatRoomUiDto.RoomGroupHeader -> VIEW_TYPE_HEADER
            is ChatRoomUiDto.IconChatRoom, is ChatRoomUiDto.AvatarChatRoom -> VIEW_TYPE_ROOM
            is ChatRoomUiDto.Divider -> VIEW_TYPE_DIVIDER
        }
    }

    /**
     * The values only need to be distinct: onCreateViewHolder switches on them and RecyclerView
     * pools holders by them.
     */
    companion object {
        private const val VIEW_TYPE_EMPTY = -1
        private const val VIEW_TYPE_EMPTY_GROUP = -2
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ROOM = 1
        private const val VIEW_TYPE_DIVIDER = 2
    }
}
