/*
 * Binds the rows of a conversation list: a sealed RecyclerView holder family in which each
 * subclass wraps one view binding and fills it from the matching MessageUiDto variant in its bind
 * method. Date and system rows only set text. Avatar, contiguous and internal-note rows also
 * toggle the activated state of their card, bubble and text views from the DTO's showBorder and
 * showColor flags, and return their time TextView to the caller. Avatar and internal-note rows
 * choose a left or right avatar view on each bind and load its image asynchronously through Coil's
 * shared image loader.
 */
package com.lanvalio.office.ui.messages.unicom

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.dto.ui.AWSAvatarUiDto
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemMessageDateBinding
import com.lanvalio.feature.office.databinding.ListItemMessagePageErrorBinding
import com.lanvalio.feature.office.databinding.ListItemMessageSystemBinding
import com.lanvalio.feature.office.databinding.ListItemUnicomBubbleBinding
import com.lanvalio.feature.office.databinding.ListItemUnicomInitialErrorBinding
import com.lanvalio.feature.office.databinding.ListItemUnicomInternalNoteBinding
import com.lanvalio.office.model.dto.messages.MessageUiDto

/**
 * Every subclass passes its binding root here, and the base class hands view.rootView to
 * RecyclerView.ViewHolder.
 */
sealed class UnicomViewHolder(
    view: View
): RecyclerView.ViewHolder(view.rootView) {

    class DateViewHolder(
        private val binding: ListItemMessageDateBinding
    ): UnicomViewHolder(binding.root) {
        fun bind(data: MessageUiDto.MessageDateDto) {
            with(binding) {
                // On today's date the localized "today" string replaces the date; any other day
                // shows data.date exactly as the DTO gives it.
                messageDateText.text = if (data.isToday) {
                    root.context.getString(R.string.messages_today)
                } else {
                    data.date
                }
            }
        }
    }

    class SystemMessageViewHolder(
        private val binding: ListItemMessageSystemBinding
    ): UnicomViewHolder(binding.root) {
        fun bind(data: MessageUiDto.SystemMessageDto) {
            with(binding) {
                messageSystemText.text = data.message
            }
        }
    }

    class AvatarMessageViewHolder(
        private val binding: ListItemUnicomBubbleBinding,
        private val awsConfig: AwsConfiguration?,
    ): UnicomViewHolder(binding.root) {
        /**
         * Fills one message bubble with an avatar, then returns the time TextView after its text
         * and activated state are set.
         */
        fun bind(data: MessageUiDto.AvatarMessageDto): TextView {
            with(binding) {
                val shownAvatar: ShapeableImageView
                val hiddenAvatar: ShapeableImageView

                // When avatarOnRight is false, shownAvatar points at the left view and hiddenAvatar
                // at the right one.
                if (data.avatarOnRight) {
                    shownAvatar = unicomMessageAvatarRight
                    hiddenAvatar = unicomMessageAvatarLeft
                } else {
                    shownAvatar = unicomMessageAvatarLeft
                    hiddenAvatar = unicomMessageAvatarRight
                }

                // Rows are recycled, so both avatars are set on every bind: a holder that last
                // showed the other side would otherwise keep its old visibility.
                shownAvatar.isVisible = true
                // Resolve the avatar source and load it into the visible avatar view
                val context: Context = shownAvatar.context
                // A new factory is built on each bind, and awsConfig may be null; only the
                // factory's avatar field is passed on as the Coil request data.
                val avatarDto: AWSAvatarUiDto =
                    AWSAvatarFactory(context, awsConfig).getAvatar(data.name, data.avatarUrl)
                val imageLoader: ImageLoader = Coil.imageLoader(shownAvatar.context)
                // enqueue returns at once, so the image can arrive after bind has finished; the
                // request writes into whichever view shownAvatar was at call time.
                imageLoader.enqueue(
                    ImageRequest.Builder(shownAvatar.context)
                        .data(avatarDto.avatar)
                        .target(shownAvatar)
                        .build()
                )
                // INVISIBLE, not GONE, so the unused avatar still takes its space in the layout.
                hiddenAvatar.isInvisible = true

                // showBorder drives only the card, while showColor drives the bubble, name, text
                // and time, so a row can carry a border without its colours or the reverse.
                unicomMessageCard.isActivated = data.showBorder
                unicomMessageBubble.isActivated = data.showColor

                // When showYou is set, the localized "you" string replaces the sender's name.
                unicomMessageName.text = if (data.showYou) {
                    root.context.getString(R.string.messages_you)
                } else {
                    data.name
                }
                unicomMessageName.isActivated = data.showColor

                unicomMessageText.text = data.text
                unicomMessageText.isActivated = data.showColor
                unicomMessageTime.text = data.time
                unicomMessageTime.isActivated = data.showColor

                return unicomMessageTime
            }
        }
    }

    class ContiguousMessageViewHolder(
        private val binding: ListItemUnicomBubbleBinding,
    ): UnicomViewHolder(binding.root) {
        /**
         * Binds a bubble that continues a previous message: there is no avatar load and no name,
         * only text, time and the two activated flags.
         */
        fun bind(data: MessageUiDto.ContiguousMessageDto): TextView {
            with(binding) {

                unicomMessageCard.isActivated = data.showBorder
                unicomMessageBubble.isActivated = data.showColor

                // This holder never changes the avatar views, so they keep whatever visibility the
                // inflated layout gives them.
                unicomMessageName.isVisible = false

                unicomMessageText.text = data.text
                unicomMessageText.isActivated = data.showColor
                unicomMessageTime.text = data.time
                unicomMessageTime.isActivated = data.showColor

                return unicomMessageTime
            }
        }
    }

    class InternalNoteViewHolder(
        private val binding: ListItemUnicomInternalNoteBinding,
        private val awsConfig: AwsConfiguration?,
    ): UnicomViewHolder(binding.root) {
        /**
         * Follows the same steps as the avatar bubble, adding a side icon that is placed opposite
         * the avatar.
         */
        fun bind(data: MessageUiDto.InternalNoteDto): TextView {
            with(binding) {
                val shownAvatar: ShapeableImageView
                val hiddenAvatar: ShapeableImageView
                val shownIcon: ImageView
                val hiddenIcon: ImageView

                // The icons swap the opposite way from the avatars. shownIcon always ends up on the
                // side away from the avatar: the left icon shows when the avatar is on the right,
                // and the right icon when it is on the left.
                if (data.avatarOnRight) {
                    shownAvatar = unicomInternalNoteAvatarRight
                    hiddenAvatar = unicomInternalNoteAvatarLeft
                    shownIcon = unicomInternalNoteIconLeft
                    hiddenIcon = unicomInternalNoteIconRight
                } else {
                    shownAvatar = unicomInternalNoteAvatarLeft
                    hiddenAvatar = unicomInternalNoteAvatarRight
                    shownIcon = unicomInternalNoteIconRight
                    hiddenIcon = unicomInternalNoteIconLeft
                }

                shownAvatar.isVisible = true
                // Resolve the avatar source and load it into the visible avatar view
                val context: Context = shownAvatar.context
                val avatarDto: AWSAvatarUiDto =
                    AWSAvatarFactory(context, awsConfig).getAvatar(data.name, data.avatarUrl)
                val imageLoader: ImageLoader = Coil.imageLoader(shownAvatar.context)
                imageLoader.enqueue(
                    ImageRequest.Builder(shownAvatar.context)
                        .data(avatarDto.avatar)
                        .target(shownAvatar)
                        .build()
                )
                hiddenAvatar.isInvisible = true
                // The icon pair is reset on every bind for the same recycling reason as the
                // avatars, and the hidden icon also keeps its space. For example, with
                // avatarOnRight true the right avatar and the left icon are visible.
                shownIcon.isVisible = true
                hiddenIcon.isInvisible = true

                unicomInternalNoteCard.isActivated = data.showBorder
                unicomInternalNoteBubble.isActivated = data.showColor

                unicomInternalNoteName.text = if (data.showYou) {
                    root.context.getString(R.string.messages_you)
                } else {
                    data.name
                }
                unicomInternalNoteName.isActivated = data.showColor

                unicomInternalNoteText.text = data.text
                unicomInternalNoteText.isActivated = data.showColor
                unicomInternalNoteTime.text = data.time
                unicomInternalNoteTime.isActivated = data.showColor

                return unicomInternalNoteTime
            }
        }
    }

    class InitialErrorViewHolder(
        private val binding: ListItemUnicomInitialErrorBinding
    ): UnicomViewHolder(binding.root) {
        /**
         * Nothing is bound from data; the row shows its layout as inflated.
         */
        @Suppress("EmptyFunctionBlock")
        fun bind(data: MessageUiDto.InitialError) {
            with(binding) {

            }
        }
    }

    class PageErrorViewHolder(
        private val binding: ListItemMessagePageErrorBinding
    ): UnicomViewHolder(binding.root) {
        /**
         * Like the initial-error row, this sets no views, and the layout is shown unchanged.
         */
        @Suppress("EmptyFunctionBlock")
        fun bind(data: MessageUiDto.PageError) {
            with(binding) {

            }
        }
    }
}
