/*
 * Fills chat list rows, with one view holder per row kind; each holder's bind copies one
 * MessageUiDto variant into the views of its own generated binding. A holder is built with the
 * matching binding, and bind is then called with the matching DTO, possibly many times on the same
 * holder as RecyclerView reuses rows. The bubble and note holders choose an avatar side and load
 * pictures through Coil. They pass the styling flags on only as the views' activated state, and
 * they show an optional link both as a clickable URL span and as a tap action on the attached
 * image. Those binds set every optional view to either shown or hidden on each call, so nothing is
 * left over from the last item a recycled row held.
 */
package com.lanvalio.features.messages.ui.chat

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.Disposable
import com.lanvalio.features.messages.R
import com.lanvalio.features.messages.databinding.ListItemMessageBubbleBinding
import com.lanvalio.features.messages.databinding.ListItemMessageDateBinding
import com.lanvalio.features.messages.databinding.ListItemMessageEmptyBinding
import com.lanvalio.features.messages.databinding.ListItemMessageImageBinding
import com.lanvalio.features.messages.databinding.ListItemMessageInitialErrorBinding
import com.lanvalio.features.messages.databinding.ListItemMessageInternalNoteBinding
import com.lanvalio.features.messages.databinding.ListItemMessageLinkBinding
import com.lanvalio.features.messages.databinding.ListItemMessagePageErrorBinding
import com.lanvalio.features.messages.databinding.ListItemMessageSystemBinding
import com.lanvalio.features.messages.databinding.ListItemMessageUnreadBarBinding
import com.lanvalio.features.messages.model.dto.MessageUiDto
import com.lanvalio.features.messages.ui.MessagesAvatarUiHelper

// Wraps the whole text in a clickable URL span.
@Suppress("NOTHING_TO_INLINE")
private inline fun createLinkSpan(text: String, url: String): SpannableString =
    SpannableString(text).apply {
        // lastIndex + 1 equals the length, so the span covers every character; for "Hi" lastIndex
        // is 1 and the span runs from 0 to 2. Exclusive-exclusive flags keep text inserted at
        // either edge outside the link.
        setSpan(URLSpan(url), 0, lastIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * Sealed, so a when over MessageViewHolder can cover every row type below exhaustively; each
 * subclass passes its binding's root view, and the base hands that view's rootView to
 * RecyclerView.ViewHolder.
 */
sealed class MessageViewHolder(binding: View) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * Full bubble with sender name and avatar; linkHandler receives a context and URL when the
     * picture of a linked message is tapped.
     */
    class AvatarMessageViewHolder(
        private val binding: ListItemMessageBubbleBinding,
        private val avatarHelper: MessagesAvatarUiHelper,
        private val linkHandler: (Context, url: String) -> Unit,
    ): MessageViewHolder(binding.root) {

        /**
         * Returns the link TextView: the last with block yields this, and with(binding) passes
         * that value up as the result.
         */
        fun bind(data: MessageUiDto.AvatarMessage): TextView = with(binding) {
            // shownAvatar is the avatar that gets shown. It is the right-hand view when
            // avatarOnRight is set, otherwise the left-hand one. hiddenAvatar is the other one.
            val shownAvatar = if (data.avatarOnRight) chatMessageAvatarRight else chatMessageAvatarLeft
            val hiddenAvatar = if (data.avatarOnRight) chatMessageAvatarLeft else chatMessageAvatarRight
            // Coil shows fallbackResId when the avatar data is null and also when loading fails,
            // so the shown side always gets a picture.
            with(shownAvatar) {
                visibility = View.VISIBLE
                avatarHelper.getAvatarUiDto(context, data.avatarUrl, data.name, data.initials).apply {
                    load(avatar) {
                        fallback(fallbackResId)
                        error(fallbackResId)
                    }
                }
            }
            // INVISIBLE rather than GONE keeps the unused avatar taking up its layout space.
            hiddenAvatar.visibility = View.INVISIBLE
            // showBorder and showColor reach the views only as activated state, so how they look
            // is left to the layout's state-aware resources.
            with(chatMessageCard) { isActivated = data.showBorder }
            with(chatMessageBubble) { isActivated = data.showColor }
            with(chatMessageName) {
                // showYou replaces the sender's name with the localized "you" string.
                text = if(data.showYou) {
                    binding.root.context.getString(R.string.messages_you)
                } else {
                    data.name
                }
                isActivated = data.showColor
            }
            with(chatMessageText) {
                // A null text falls back to the empty-message placeholder string.
                text = data.text ?: context.getString(R.string.empty_message_content)
                isActivated = data.showColor
            }
            with(chatMessageTime) {
                text = data.time
                isActivated = data.showColor
            }
            with(chatMessageImage) {
                // apply returns the non-null image, so the elvis lambda runs only when data.image
                // is null: with an image its url is loaded and the view shown; without one the
                // view is hidden.
                data.image?.apply {
                    load(url)
                    visibility = View.VISIBLE
                } ?: {
                    visibility = View.GONE
                }()
            }
            // The listener is set or cleared on every bind, so a recycled row never opens the link
            // of the message it showed before.
            if (data.link != null) {
                chatMessageImage.setOnClickListener { linkHandler.invoke(chatMessageImage.context, data.link!!.url) }
            } else {
                chatMessageImage.setOnClickListener(null)
            }
            with(chatMessageLinkText) {
                // LinkMovementMethod is what makes a tap on the URL span act; without it the span
                // would be styled but not clickable.
                movementMethod = LinkMovementMethod.getInstance()
                val linkUrl = data.link
                if (linkUrl != null) {
                    // The label is the link's text when present, otherwise the URL itself; the
                    // span always targets the URL.
                    text = createLinkSpan(linkUrl.text ?: linkUrl.url, linkUrl.url)
                    visibility = View.VISIBLE
                } else {
                    text = null
                    visibility = View.GONE
                }
                this
            }
        }
    }

    class EmptyViewHolder(
        private val binding: ListItemMessageEmptyBinding,
    ) : MessageViewHolder(binding.root) {

        /**
         * Binds nothing; the row shows only what its layout inflates.
         */
        fun bind(data: MessageUiDto.Empty) {}
    }

    class InitialErrorViewHolder(
        private val binding: ListItemMessageInitialErrorBinding,
    ) : MessageViewHolder(binding.root) {

        /**
         * Nothing to bind; the layout alone makes up the row.
         */
        fun bind(data: MessageUiDto.InitialError) {}
    }

    class PageErrorViewHolder(
        private val binding: ListItemMessagePageErrorBinding,
    ) : MessageViewHolder(binding.root) {

        /**
         * No data is copied; the inflated layout is the whole row.
         */
        fun bind(data: MessageUiDto.PageError) {}
    }

    class DateViewHolder(
        private val binding: ListItemMessageDateBinding,
    ) : MessageViewHolder(binding.root) {

        /**
         * Returns nothing useful; the with block's last statement is an assignment.
         */
        fun bind(data: MessageUiDto.MessageDate) = with(binding) {
            with(messageDateText) {
                // isToday shows the localized "today" label instead of the date string.
                text = if (data.isToday) {
                    root.context.getString(R.string.messages_today)
                } else {
                    data.date
                }
            }
        }
    }

    class UnreadMessagesBarViewHolder(
        private val binding: ListItemMessageUnreadBarBinding,
    ) : MessageViewHolder(binding.root) {

        /**
         * The bar carries no data to display.
         */
        fun bind(data: MessageUiDto.UnreadMessagesBar) {}
    }

    /**
     * Same binding steps as AvatarMessageViewHolder, applied to the internal-note views, plus a
     * pair of side icons.
     */
    class InternalNoteViewHolder(
        private val binding: ListItemMessageInternalNoteBinding,
        private val avatarHelper: MessagesAvatarUiHelper,
        private val linkHandler: (Context, url: String) -> Unit,
    ): MessageViewHolder(binding.root) {

        fun bind(data: MessageUiDto.InternalNote): TextView = with(binding) {
            val shownAvatar = if (data.avatarOnRight) chatInternalNoteAvatarRight else chatInternalNoteAvatarLeft
            val hiddenAvatar = if (data.avatarOnRight) chatInternalNoteAvatarLeft else chatInternalNoteAvatarRight
            // The icon sits opposite the avatar: with avatarOnRight true the left icon shows and
            // the right one is hidden, and the reverse when it is false.
            val shownIcon = if (data.avatarOnRight) chatInternalNoteIconLeft else chatInternalNoteIconRight
            val hiddenIcon = if (data.avatarOnRight) chatInternalNoteIconRight else chatInternalNoteIconLeft
            with(shownAvatar) {
                visibility = View.VISIBLE
                avatarHelper.getAvatarUiDto(context, data.avatarUrl, data.name, data.initials).apply {
                    load(avatar) {
                        fallback(fallbackResId)
                        error(fallbackResId)
                    }
                }
            }
            hiddenAvatar.visibility = View.INVISIBLE
            // Icons, like avatars, are hidden with INVISIBLE so both sides keep their space.
            shownIcon.visibility = View.VISIBLE
            hiddenIcon.visibility = View.INVISIBLE
            with(chatInternalNoteCard) { isActivated = data.showBorder }
            with(chatInternalNoteBubble) { isActivated = data.showColor }
            with(chatInternalNoteName) {
                text = if(data.showYou) {
                    binding.root.context.getString(R.string.messages_you)
                } else {
                    data.name
                }
                isActivated = data.showColor
            }
            with(chatInternalNoteText) {
                text = data.text ?: context.getString(R.string.empty_message_content)
                isActivated = data.showColor
            }
            with(chatInternalNoteTime) {
                text = data.time
                isActivated = data.showColor
            }
            // Shows the image only when one is present, hiding the view otherwise so a reused row
            // drops the old picture.
            with(chatInternalNoteImage) {
                data.image?.apply {
                    load(url)
                    visibility = View.VISIBLE
                } ?: {
                    visibility = View.GONE
                }()
            }
            // Replaced or cleared on each bind so a recycled note row keeps no stale link action.
            if (data.link != null) {
                chatInternalNoteImage.setOnClickListener { linkHandler.invoke(chatInternalNoteImage.context, data.link!!.url) }
            } else {
                chatInternalNoteImage.setOnClickListener(null)
            }
            with(chatInternalNoteLinkText) {
                movementMethod = LinkMovementMethod.getInstance()
                val linkUrl = data.link
                if (linkUrl != null) {
                    // The link text falls back to the URL, and the span always points at the URL.
                    text = createLinkSpan(linkUrl.text ?: linkUrl.url, linkUrl.url)
                    visibility = View.VISIBLE
                } else {
                    text = null
                    visibility = View.GONE
                }
                this
            }
        }
    }

    class SystemMessageViewHolder(
        private val binding: ListItemMessageSystemBinding,
    ) : MessageViewHolder(binding.root) {

        fun bind(data: MessageUiDto.SystemMessage) = with(binding) {
            // The only bound field; the system row has no avatar, time or link.
            messageSystemText.text = data.message
        }
    }

    /**
     * Bubble without avatar handling: it takes no avatar helper and never touches the avatar
     * views, so they stay as the layout inflates them.
     */
    class ContiguousMessageViewHolder(
        private val binding: ListItemMessageBubbleBinding,
        private val linkHandler: (Context, url: String) -> Unit,
    ): MessageViewHolder(binding.root) {

        fun bind(data: MessageUiDto.ContiguousMessage): TextView = with(binding) {
            with(chatMessageCard) { isActivated = data.showBorder }
            with(chatMessageBubble) { isActivated = data.showColor }
            with(chatMessageName) {
                // The name is hidden on every bind; this holder never shows it.
                visibility = View.GONE
            }
            with(chatMessageText) {
                text = data.text ?: context.getString(R.string.empty_message_content)
                isActivated = data.showColor
            }
            with(chatMessageTime) {
                text = data.time
                isActivated = data.showColor
            }
            with(chatMessageImage) {
                data.image?.apply {
                    load(url)
                    visibility = View.VISIBLE
                } ?: {
                    // The listener is cleared here too, and the link check below then sets or
                    // clears it again.
                    setOnClickListener(null)
                    visibility = View.GONE
                }()
            }
            // With a link, tapping the image calls linkHandler with the image's context and the
            // link URL.
            if (data.link != null) {
                chatMessageImage.setOnClickListener { linkHandler(chatMessageImage.context, data.link!!.url) }
            } else {
                chatMessageImage.setOnClickListener(null)
            }
            with(chatMessageLinkText) {
                movementMethod = LinkMovementMethod.getInstance()
                val linkUrl = data.link
                if (linkUrl != null) {
                    // Same label rule as the other bubbles: the text if present, otherwise the
                    // URL.
                    text = createLinkSpan(linkUrl.text ?: linkUrl.url, linkUrl.url)
                    visibility = View.VISIBLE
                } else {
                    text = null
                    visibility = View.GONE
                }
                this
            }
        }
    }

    class ImageViewHolder(
        private val binding: ListItemMessageImageBinding
    ) : MessageViewHolder(binding.root) {

        /**
         * Returns Coil's Disposable for the request, which a caller can use to cancel it, for
         * example when the row is recycled.
         */
        fun bind(data: MessageUiDto.Image): Disposable = with(binding) {
            messageImage.load(data.url)
        }

    }

    class LinkViewHolder(
        private val binding: ListItemMessageLinkBinding,
    ) : MessageViewHolder(binding.root) {

        fun bind(data: MessageUiDto.Link): TextView = with(binding) {
            // The label falls back to the URL when the link has no text of its own.
            val linkSpan = createLinkSpan(data.text ?: data.url, data.url)
            messageLinkText.apply {
                text = linkSpan
                // Set after the text; either order gives the same result, because the movement
                // method only reacts to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
