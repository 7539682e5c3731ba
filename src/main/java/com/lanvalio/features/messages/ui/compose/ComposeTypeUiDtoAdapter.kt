/*
 * Shows ComposeTypeUiDto items in a RecyclerView, picks a holder for each item subtype, and diffs
 * updates with ComposeTypeUiDtoDiffer. getItemViewType maps each item to an integer,
 * onCreateViewHolder turns that integer back into the matching holder, and onBindViewHolder binds
 * only option items. The two tap callbacks and one shared MessagesAvatarUiHelper go to every
 * option holder this adapter creates.
 */
package com.lanvalio.features.messages.ui.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lanvalio.features.messages.databinding.ListItemComposeTypeBinding
import com.lanvalio.features.messages.databinding.ListItemComposeTypeEmptyBinding
import com.lanvalio.features.messages.databinding.ListItemComposeTypeErrorBinding
import com.lanvalio.features.messages.model.dto.compose.ComposeTypeUiDto
import com.lanvalio.features.messages.ui.MessagesAvatarUiHelper

internal class ComposeTypeUiDtoAdapter(
    private val onRoomTypeTapped: (roomId: String) -> Unit,
    private val onContactTypeTapped:( title: String,typeId: String?, roomType: String) -> Unit,
) : ListAdapter<ComposeTypeUiDto, ComposeOptionsViewHolder>(ComposeTypeUiDtoDiffer()) {

    /**
     * One helper instance is made per adapter and shared by all option rows, instead of one being
     * built for each bind.
     */
    private val avatarHelper = MessagesAvatarUiHelper()

    /**
     * Reverses getItemViewType. For example, an Error item gets type -1 and is inflated with the
     * error layout. Any value outside -1 to 1 throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeOptionsViewHolder =
        when (viewType) {
            0 -> {
                ComposeOptionsViewHolder.ComposeOptionsEmptyViewHolder(
                    ListItemComposeTypeEmptyBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false))
            }
            -1 -> {
                ComposeOptionsViewHolder.ComposeOptionsErrorViewHolder(
                    ListItemComposeTypeErrorBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false))
            }
            1 -> {
                ComposeOptionsViewHolder.ComposeOptionViewHolder(
                    ListItemComposeTypeBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false),
                    avatarHelper,
                    onRoomTypeTapped,
                    onContactTypeTapped)
            }
            else -> throw IllegalArgumentException("Unsupported compose option list view type: $viewType")
        }

    override fun onBindViewHolder(holder: ComposeOptionsViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ComposeTypeUiDto.Type -> {
                // Because view types match item subtypes, an option item reaches a
                // ComposeOptionViewHolder. The check means a mismatched holder is skipped instead
                // of cast.
                if (holder is ComposeOptionsViewHolder.ComposeOptionViewHolder) {
                    holder.bind(item)
                }
            }
            is ComposeTypeUiDto.Empty,
            is ComposeTypeUiDto.Error -> Unit // Nothing to bind.
        }
    }

    // View types: -1 error, 0 empty, 1 compose option.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ComposeTypeUiDto.Error -> -1
        is ComposeTypeUiDto.Empty -> 0
        is ComposeTypeUiDto.Type -> 1
    }
}
