package com.lanvalio.features.messages.ui.rooms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lanvalio.features.messages.R
import com.lanvalio.features.messages.databinding.ListItemRoomBinding
import com.lanvalio.features.messages.databinding.ListItemRoomEmptyBinding
import com.lanvalio.features.messages.databinding.ListItemRoomErrorBinding
import com.lanvalio.features.messages.model.dto.rooms.RoomListUiDto
import com.lanvalio.features.messages.ui.MessagesAvatarUiHelper

/**
 * Shows the rooms, or the empty or error row. Tapping a room reports its id.
 */
internal class RoomListUiDtoAdapter(
    private val onRoomTapped: (roomId: String) -> Unit
) : ListAdapter<RoomListUiDto, RecyclerView.ViewHolder>(RoomListUiDtoDiffer()) {

    private val avatarHelper = MessagesAvatarUiHelper()

    // View types: -1 error, 0 empty, 1 room.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is RoomListUiDto.Error -> -1
        is RoomListUiDto.Empty -> 0
        is RoomListUiDto.Room -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            -1 -> StaticViewHolder(ListItemRoomErrorBinding.inflate(inflater, parent, false).root)
            0 -> StaticViewHolder(ListItemRoomEmptyBinding.inflate(inflater, parent, false).root)
            1 -> RoomViewHolder(ListItemRoomBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException("Unsupported room list view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is RoomViewHolder && item is RoomListUiDto.Room) {
            holder.bind(item)
        }
    }

    private class StaticViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

    private inner class RoomViewHolder(
        private val binding: ListItemRoomBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(room: RoomListUiDto.Room) {
            val context = binding.root.context
            avatarHelper.getAvatarUiDto(context, room.avatarUrl, room.title, room.initials).run {
                binding.roomIcon.load(avatar) {
                    fallback(this@run.fallbackResId)
                    error(this@run.fallbackResId)
                }
            }
            binding.roomTitle.text = room.title
            // A room with no subtitle says that it has no messages yet.
            binding.roomSubtitle.text = room.subtitle ?: context.getString(R.string.room_item_no_message)
            binding.roomTypeCard.isVisible = room.isPrivate
            binding.roomTypeText.text = context.getString(R.string.room_item_private_chat)
            binding.roomChevronText.text = room.lastMessageDisplay?.let {
                context.getString(it.textRes, it.quantity)
            }
            // Set on every bind, so a recycled row reports the room it now shows.
            binding.root.setOnClickListener { onRoomTapped(room.roomId) }
        }
    }

    private class RoomListUiDtoDiffer : DiffUtil.ItemCallback<RoomListUiDto>() {
        override fun areItemsTheSame(oldItem: RoomListUiDto, newItem: RoomListUiDto): Boolean =
            when {
                oldItem is RoomListUiDto.Room && newItem is RoomListUiDto.Room -> oldItem.roomId == newItem.roomId
                else -> oldItem == newItem
            }

        override fun areContentsTheSame(oldItem: RoomListUiDto, newItem: RoomListUiDto): Boolean =
            oldItem == newItem
    }
}
