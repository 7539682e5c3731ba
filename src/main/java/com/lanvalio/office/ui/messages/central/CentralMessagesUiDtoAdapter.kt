/*
 * Splits inbox items into three row kinds. Chat and text items share one item layout, while the
 * footer and empty rows are fixed layouts. Binding passes the item's fields plus a lambda that
 * fills the icon. That way avatar items load an avatar built from the title and avatar URL, and
 * icon items load a drawable resource, into the same image view. The click listener is set on each
 * bind and routes by item type. ListAdapter diffs the items with Differ.
 */
package com.lanvalio.office.ui.messages.central

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.consts.CentralMessagesItemType
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemCentralMessagesEmptyBinding
import com.lanvalio.feature.office.databinding.ListItemCentralMessagesFooterBinding
import com.lanvalio.feature.office.databinding.ListItemCentralMessagesItemBinding
import com.lanvalio.office.model.dto.messages.CentralMessagesUiDto

/**
 * The central inbox list. A chat row reports its room id and title, a text row its thread id and
 * contact name.
 */
class CentralMessagesUiDtoAdapter(
    private val awsConfig: AwsConfiguration?,
    private val onChatSelected: (roomId: String, title: String) -> Unit,
    private val onTextSelected: (threadId: String, contactName: String) -> Unit,
) : ListAdapter<CentralMessagesUiDto, RecyclerView.ViewHolder>(Differ()) {

    /**
     * One id per row kind. onCreateViewHolder builds the empty row for any id other than item or
     * footer.
     */
    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_FOOTER = 1
        private const val VIEW_TYPE_EMPTY = 2
    }

    /**
     * Footer and Empty are matched by equality, as single objects. The when has no else, so a new
     * subtype must be mapped here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CentralMessagesUiDto.AvatarItem,
        is CentralMessagesUiDto.IconItem -> VIEW_TYPE_ITEM
        CentralMessagesUiDto.Footer -> VIEW_TYPE_FOOTER
        CentralMessagesUiDto.Empty -> VIEW_TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ITEM -> ItemViewHolder(
                ListItemCentralMessagesItemBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_FOOTER -> StaticViewHolder(
                ListItemCentralMessagesFooterBinding.inflate(inflater, parent, false).root
            )
            else -> StaticViewHolder(
                ListItemCentralMessagesEmptyBinding.inflate(inflater, parent, false).root
            )
        }
    }

    /**
     * Only item rows are bound; footer and empty rows keep their layout. The else branch covers a
     * footer or empty item in an item holder, which the view type mapping does not produce.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemViewHolder) {
            when (item) {
                is CentralMessagesUiDto.AvatarItem -> holder.bind(
                    item.id, item.type, item.title, item.subtitle, item.badgeCount
                ) { icon ->
                    AWSAvatarFactory(icon.context, awsConfig)
                        .getAvatar(item.title ?: "", item.avatarUrl)
                        .run { icon.load(avatar) }
                }.also { holder.bindTimeSince(item.timeSince) }

                is CentralMessagesUiDto.IconItem -> holder.bind(
                    item.id, item.type, item.title, item.subtitle, item.badgeCount
                ) { icon ->
                    icon.load(ContextCompat.getDrawable(icon.context, item.iconRes))
                }.also { holder.bindTimeSince(item.timeSince) }

                else -> Unit
            }
        }
    }

    private class StaticViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view)

    private inner class ItemViewHolder(
        private val binding: ListItemCentralMessagesItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * id is a room id for chat rows and a thread id for text rows. The title is passed back as
         * the room title or the contact name, and as an empty string when null.
         */
        fun bind(
            id: String,
            type: CentralMessagesItemType,
            title: String?,
            subtitle: String?,
            badgeCount: Int,
            loadIcon: (com.google.android.material.imageview.ShapeableImageView) -> Unit,
        ) = binding.run {
            centralMessagesTitle.text = title ?: ""
            centralMessagesSubtitle.text = subtitle ?: ""
            // Hidden as GONE when blank, so a row without a subtitle shows the title alone.
            centralMessagesSubtitle.isVisible = !subtitle.isNullOrBlank()
            // The when covers both item types without else, so a new type must get a label here
            // and a route in the click listener below.
            centralMessagesTypeText.setText(
                when (type) {
                    CentralMessagesItemType.CHAT -> R.string.central_messages_type_chat
                    CentralMessagesItemType.TEXT -> R.string.central_messages_type_text
                }
            )
            // Unread threads show their title in bold.
            centralMessagesTitle.setTypeface(null,
                if (badgeCount > 0) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
            // Runs the caller's loader. Avatar items build a new AWSAvatarFactory on each bind
            // from the icon's own context, with an empty name when the title is null.
            loadIcon(centralMessagesIcon)

            // Replaced on every bind, so a recycled row reports the id and title of the item it
            // now shows.
            root.setOnClickListener {
                when (type) {
                    CentralMessagesItemType.CHAT -> onChatSelected(id, title ?: "")
                    CentralMessagesItemType.TEXT -> onTextSelected(id, title ?: "")
                }
            }
        }

        fun bindTimeSince(timeSince: com.selsano.core.model.consts.TimeSinceUiDto?) {
            // Cleared when absent, so a recycled row does not keep another item's time.
            binding.centralMessagesChevronText.text = timeSince?.let {
                // The quantity is passed as the single format argument of textRes.
                binding.root.context.getString(it.textRes, it.quantity)
            } ?: ""
        }
    }

    private class Differ : DiffUtil.ItemCallback<CentralMessagesUiDto>() {
        /**
         * Two items of the same kind are the same row when their ids match, even if other fields
         * changed. An AvatarItem and an IconItem with equal ids still count as different rows.
         * Footer and Empty match only themselves.
         */
        override fun areItemsTheSame(oldItem: CentralMessagesUiDto, newItem: CentralMessagesUiDto): Boolean =
            when {
                oldItem is CentralMessagesUiDto.AvatarItem && newItem is CentralMessagesUiDto.AvatarItem ->
                    oldItem.id == newItem.id
                oldItem is CentralMessagesUiDto.IconItem && newItem is CentralMessagesUiDto.IconItem ->
                    oldItem.id == newItem.id
                else -> oldItem == newItem
            }

        /**
         * Any field difference, such as a new badge count or time since, rebinds the row.
         */
        override fun areContentsTheSame(oldItem: CentralMessagesUiDto, newItem: CentralMessagesUiDto): Boolean =
            oldItem == newItem
    }
}
