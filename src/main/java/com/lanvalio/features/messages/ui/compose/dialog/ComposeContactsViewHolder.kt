/*
 * Holds the three row kinds of the compose-contacts list: a contact row, an empty-state row and an
 * error row. The sealed base lets an adapter choose a holder by type. Only the contact row is
 * bound with data, while the error row wires its retry button once when it is built. Taps are
 * passed on through the callbacks handed in, and the contact row reports its room id.
 */
package com.lanvalio.features.messages.ui.compose.dialog

import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.lanvalio.features.messages.databinding.ListItemComposeContactBinding
import com.lanvalio.features.messages.databinding.ListItemComposeContactEmptyBinding
import com.lanvalio.features.messages.databinding.ListItemComposeContactErrorBinding
import com.lanvalio.features.messages.model.dto.compose.ComposeContactsUiDto
import com.lanvalio.features.messages.ui.MessagesAvatarUiHelper

internal sealed class ComposeContactsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    class ComposeContactViewHolder(
        private val binding: ListItemComposeContactBinding,
        private val avatarHelper: MessagesAvatarUiHelper,
        private val onContactTapped: (roomId: String) -> Unit
    ) : ComposeContactsViewHolder(binding.root) {

        fun bind(data: ComposeContactsUiDto.Contact) {
            // The helper supplies the image to load plus a fallback resource, which Coil shows
            // both when the image is null and when loading fails.
            avatarHelper.getAvatarUiDto(
                binding.composeContactIcon.context,
                data.avatarUrl,
                data.title,
                data.initials
            ).run {
                binding.composeContactIcon.load(avatar) {
                    fallback(this@run.fallbackResId)
                    error(this@run.fallbackResId)
                }
            }
            binding.composeContactTitle.text = data.title
            binding.composeContactSubtitle.apply {
                text = data.subtitle
                // A subtitle that is empty or only whitespace is hidden, so it takes no space.
                isVisible = text.isNotBlank()
            }
            // The listener is set again on every bind, so a recycled holder reports the room of
            // the item it now shows.
            binding.root.setOnClickListener {
                onContactTapped(data.roomId)
            }
        }
    }

    class ComposeContactEmptyViewHolder(
        private val binding: ListItemComposeContactEmptyBinding
    ) : ComposeContactsViewHolder(binding.root)

    class ComposeContactErrorViewHolder(
        private val binding: ListItemComposeContactErrorBinding,
        private val onRetryTapped: () -> Unit
    ) : ComposeContactsViewHolder(binding.root) {

        init {
            binding.composeContactErrorButton.setOnClickListener {
                onRetryTapped()
            }
        }
    }
}
