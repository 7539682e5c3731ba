/*
 * Renders a list of MessageUiDto items in a RecyclerView and diffs list updates with
 * MessageUiDtoDiffer. getItemViewType maps each item subtype to an integer code, and
 * onCreateViewHolder inflates the matching binding and holder for that code. onBindViewHolder then
 * checks that the holder and item types pair up before binding. All three methods must keep the
 * same code-to-type mapping, so a new MessageUiDto subtype needs a code in each. The optional
 * AwsConfiguration goes only to the avatar-message and internal-note holders.
 */
package com.lanvalio.office.ui.messages.unicom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.feature.office.databinding.ListItemMessageDateBinding
import com.lanvalio.feature.office.databinding.ListItemMessagePageErrorBinding
import com.lanvalio.feature.office.databinding.ListItemMessageSystemBinding
import com.lanvalio.feature.office.databinding.ListItemUnicomBubbleBinding
import com.lanvalio.feature.office.databinding.ListItemUnicomInitialErrorBinding
import com.lanvalio.feature.office.databinding.ListItemUnicomInternalNoteBinding
import com.lanvalio.office.model.dto.messages.MessageUiDto
import com.lanvalio.office.ui.messages.MessageUiDtoDiffer

/**
 * awsConfig may be null, and it is handed as is to the holders that take it.
 */
class UnicomUiDtoAdapter(private val awsConfig: AwsConfiguration?) :
    ListAdapter<MessageUiDto, UnicomViewHolder>(MessageUiDtoDiffer()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnicomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Negative codes are error rows and 0 to 4 are content rows. Any other code throws
        // IllegalArgumentException, which happens only if getItemViewType returns a code not
        // listed here.
        return when (viewType) {
            0 -> UnicomViewHolder.DateViewHolder(
                ListItemMessageDateBinding.inflate(inflater, parent, false)
            )
            1 -> UnicomViewHolder.AvatarMessageViewHolder(
                ListItemUnicomBubbleBinding.inflate(inflater, parent, false),
                awsConfig
            )
            // Uses the same bubble layout as the avatar case but gets no AwsConfiguration.
            2 -> UnicomViewHolder.ContiguousMessageViewHolder(
                ListItemUnicomBubbleBinding.inflate(inflater, parent, false)
            )
            3 -> UnicomViewHolder.InternalNoteViewHolder(
                ListItemUnicomInternalNoteBinding.inflate(inflater, parent, false),
                awsConfig
            )
            4 -> UnicomViewHolder.SystemMessageViewHolder(
                ListItemMessageSystemBinding.inflate(inflater, parent, false)
            )
            -1 -> UnicomViewHolder.InitialErrorViewHolder(
                ListItemUnicomInitialErrorBinding.inflate(inflater, parent, false)
            )
            -2 -> UnicomViewHolder.PageErrorViewHolder(
                ListItemMessagePageErrorBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalArgumentException("Unsupported Unicom view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: UnicomViewHolder, position: Int) {
        val item = getItem(position)
        // Each branch needs the holder class and the item class to agree. If the codes drift
        // apart, for example a DateViewHolder paired with an AvatarMessageDto, this throws instead
        // of binding the wrong data.
        when {
            holder is UnicomViewHolder.InitialErrorViewHolder && item is MessageUiDto.InitialError ->
                holder.bind(item)
            holder is UnicomViewHolder.PageErrorViewHolder && item is MessageUiDto.PageError ->
                holder.bind(item)
            holder is UnicomViewHolder.DateViewHolder && item is MessageUiDto.MessageDateDto ->
                holder.bind(item)
            holder is UnicomViewHolder.AvatarMessageViewHolder && item is MessageUiDto.AvatarMessageDto ->
                holder.bind(item)
            holder is UnicomViewHolder.ContiguousMessageViewHolder && item is MessageUiDto.ContiguousMessageDto ->
                holder.bind(item)
            holder is UnicomViewHolder.InternalNoteViewHolder && item is MessageUiDto.InternalNoteDto ->
                holder.bind(item)
            holder is UnicomViewHolder.SystemMessageViewHolder && item is MessageUiDto.SystemMessageDto ->
                holder.bind(item)
            else ->
                throw IllegalArgumentException("Unicom view holder and data do not match")
        }
    }

    /**
     * The when has no else branch, so it compiles only while it covers every MessageUiDto subtype,
     * and a new subtype forces a code to be added here.
     */
    override fun getItemViewType(position: Int) =
        when (val item = getItem(position)) {
            is MessageUiDto.InitialError -> -1
            is MessageUiDto.PageError -> -2
            is MessageUiDto.MessageDateDto -> 0
            is MessageUiDto.AvatarMessageDto -> 1
            is MessageUiDto.ContiguousMessageDto -> 2
            is MessageUiDto.InternalNoteDto -> 3
            is MessageUiDto.SystemMessageDto -> 4
        }
}
