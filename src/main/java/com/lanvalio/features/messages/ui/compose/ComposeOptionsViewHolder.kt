/*
 * Holds the three kinds of row the compose options list can show: a tappable option, an
 * empty-state row and an error row. Only the option holder binds data. It loads an avatar through
 * MessagesAvatarUiHelper, fills the title and subtitle, and sends taps to one of two callbacks
 * given at construction. The empty and error holders only wrap their inflated layouts and take no
 * data. The sealed parent lets the adapter return any of them from one onCreateViewHolder.
 */
package com.lanvalio.features.messages.ui.compose

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lanvalio.features.messages.databinding.ListItemComposeTypeBinding
import com.lanvalio.features.messages.databinding.ListItemComposeTypeEmptyBinding
import com.lanvalio.features.messages.databinding.ListItemComposeTypeErrorBinding
import com.lanvalio.features.messages.model.dto.compose.ComposeTypeUiDto
import com.lanvalio.features.messages.ui.MessagesAvatarUiHelper

internal sealed class ComposeOptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class ComposeOptionViewHolder(
        private val binding: ListItemComposeTypeBinding,
        private val avatarHelper: MessagesAvatarUiHelper,
        private val onRoomTypeTapped: (roomId: String) -> Unit,
        private val onContactTypeTapped: (title: String, typeId: String?, roomType: String) -> Unit,
    ) : ComposeOptionsViewHolder(binding.root) {

        fun bind(data: ComposeTypeUiDto.Type) {
            binding.apply {
                // The helper takes the icon's context along with the item's URL, title and
                // initials, and returns what to load plus a fallback resource id.
                val avatarUiDto = avatarHelper.getAvatarUiDto(
                    composeTypeIcon.context, data.avatarUrl, data.title, data.initials)
                composeTypeIcon.load(avatarUiDto.avatar) {
                    // The same resource serves as both fallback, for a null image source, and
                    // error, for a failed load, so both cases show the same image.
                    fallback(avatarUiDto.fallbackResId)
                    error(avatarUiDto.fallbackResId)
                }
                composeTypeTitle.text = data.title
                composeTypeSubtitle.apply {
                    text = data.subtitle
                    // Visibility is worked out from the text just assigned, so a blank or
                    // whitespace-only subtitle hides the view and gives up its space in the row.
                    isVisible = text.isNotBlank()
                }

                when{
                    // Rows with a roomId go to the room callback. All others go to the contact
                    // callback, which receives typeId and roomType in its typeId and roomType
                    // positions. The listener is replaced on every bind, so a recycled row never
                    // keeps the previous item's action.
                    data.roomId != null  -> {
                        root.setOnClickListener { onRoomTypeTapped(data.roomId!!) }
                    }

                    else -> {
                        root.setOnClickListener {
                            onContactTypeTapped(data.title,data.typeId,data.roomType) }

                    }
                }
            }
        }
    }

    class ComposeOptionsEmptyViewHolder(
        private val binding: ListItemComposeTypeEmptyBinding
    ) : ComposeOptionsViewHolder(binding.root)

    class ComposeOptionsErrorViewHolder(
        private val binding: ListItemComposeTypeErrorBinding
    ) : ComposeOptionsViewHolder(binding.root)
}
