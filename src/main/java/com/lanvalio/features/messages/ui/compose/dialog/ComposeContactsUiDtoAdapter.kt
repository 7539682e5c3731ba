/*
 * Renders the compose contacts list in a RecyclerView, where each item is an Error, Empty or
 * Contact DTO compared by the differ given to ListAdapter. getItemViewType maps each DTO kind to
 * -1, 0 or 1, and onCreateViewHolder inflates the matching layout for that code. onBindViewHolder
 * fills in only Contact rows, because the error and empty rows carry no data. Contact taps go out
 * through onContactTapped and retry taps through onRetryTapped.
 */
package com.lanvalio.features.messages.ui.compose.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lanvalio.features.messages.databinding.ListItemComposeContactBinding
import com.lanvalio.features.messages.databinding.ListItemComposeContactEmptyBinding
import com.lanvalio.features.messages.databinding.ListItemComposeContactErrorBinding
import com.lanvalio.features.messages.model.dto.compose.ComposeContactsUiDto
import com.lanvalio.features.messages.ui.MessagesAvatarUiHelper

internal class ComposeContactsUiDtoAdapter(
    private val onContactTapped: (String) -> Unit,
    private val onRetryTapped: () -> Unit
) : ListAdapter<ComposeContactsUiDto, ComposeContactsViewHolder>(ComposeContactsUiDtoDiffer()) {

    /**
     * A single avatar helper is shared by every contact view holder this adapter creates.
     */
    private val avatarHelper = MessagesAvatarUiHelper()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ComposeContactsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These codes must match getItemViewType; any other code throws.
        return when (viewType) {
            -1 -> {
                val binding = ListItemComposeContactErrorBinding.inflate(inflater, parent, false)
                ComposeContactsViewHolder.ComposeContactErrorViewHolder(binding, onRetryTapped)
            }
            0 -> {
                val binding = ListItemComposeContactEmptyBinding.inflate(inflater, parent, false)
                ComposeContactsViewHolder.ComposeContactEmptyViewHolder(binding)
            }
            1 -> {
                val binding = ListItemComposeContactBinding.inflate(inflater, parent, false)
                ComposeContactsViewHolder.ComposeContactViewHolder(
                    binding, avatarHelper, onContactTapped
                )
            }
            else -> throw IllegalArgumentException("Unsupported compose option list view type: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: ComposeContactsViewHolder,
        position: Int
    ) {
        // The as? cast skips binding when the holder is not a contact holder; given the view type
        // mapping, a Contact item gets a ComposeContactViewHolder.
        when (val dto = getItem(position)) {
            is ComposeContactsUiDto.Error, is ComposeContactsUiDto.Empty -> Unit
            is ComposeContactsUiDto.Contact -> (holder as? ComposeContactsViewHolder.ComposeContactViewHolder)?.bind(dto)
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ComposeContactsUiDto.Error -> -1
        is ComposeContactsUiDto.Empty -> 0
        is ComposeContactsUiDto.Contact -> 1
    }
}
