/*
 * Provides the row holders for the chat list: message bubbles, an empty state and an error state.
 * Only MessageViewHolder fills in content; its bind flags own messages through the activated state
 * of the card, container, text and time, switches the side spacers, loads an optional image with
 * Coil and shows an optional link as tappable text. The empty and error holders bind nothing, so
 * their rows show the layouts as inflated.
 */
package com.lanvalio.features.ai.ui

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.lanvalio.features.ai.databinding.ListItemAiChatBubbleBinding
import com.lanvalio.features.ai.databinding.ListItemAiChatEmptyBinding
import com.lanvalio.features.ai.databinding.ListItemAiChatErrorBinding
import com.lanvalio.features.ai.model.AIChatUiDto

internal sealed class VivAIChatViewHolder(view: View) : RecyclerView.ViewHolder(view.rootView) {

    class MessageViewHolder(
        private val binding: ListItemAiChatBubbleBinding,
        private val linkHandler: (context: Context, link: String) -> Unit,
    ) : VivAIChatViewHolder(binding.root) {
        fun bind(data: AIChatUiDto.Message) = with(binding) {
            aiChatBubbleCard.isActivated = data.ownMessage
            aiChatBubbleContainer.isActivated = data.ownMessage

            // Both spacers are set on every bind because a recycled holder keeps the visibility
            // left by its previous item.
            if (data.ownMessage) {
                aiChatBubbleSpacerLeft.visibility = View.VISIBLE
                aiChatBubbleSpacerRight.visibility = View.GONE
            } else {
                aiChatBubbleSpacerLeft.visibility = View.GONE
                aiChatBubbleSpacerRight.visibility = View.VISIBLE
            }

            aiChatBubbleText.text = data.text
            aiChatBubbleText.isActivated = data.ownMessage

            aiChatBubbleTime.text = data.time
            aiChatBubbleTime.isActivated = data.ownMessage

            val imageUrl = data.imageUrl
            if (imageUrl != null) {
                // The image loads later in the background while the view is made visible at once.
                Coil.imageLoader(aiChatBubbleImage.context)
                    .enqueue(
                        ImageRequest
                            .Builder(aiChatBubbleImage.context)
                            .data(imageUrl)
                            .target(aiChatBubbleImage)
                            .build()
                    )

                aiChatBubbleImage.visibility = View.VISIBLE
            } else {
                aiChatBubbleImage.setOnClickListener(null)
                aiChatBubbleImage.visibility = View.GONE
            }

            // This runs after the image branch, so the image's click listener depends only on the
            // link: with a link, tapping the image calls linkHandler with its url.
            if (data.link != null) {
                aiChatBubbleImage.setOnClickListener {
                    linkHandler(aiChatBubbleImage.context, data.link.url)
                }
            } else {
                aiChatBubbleImage.setOnClickListener(null)
            }

            // LinkMovementMethod makes the URLSpan below respond to taps; the span opens the URL
            // itself rather than going through linkHandler.
            aiChatBubbleLinkText.movementMethod = LinkMovementMethod.getInstance()

            if (data.link != null) {
                // The visible text is the link's label, or the url when the label is null, and the
                // whole of it is spanned to the url.
                val text = buildString {
                    val linkText = data.link.text
                    append(linkText ?: data.link.url)
                }

                val linkSpan = URLSpan(data.link.url)
                val spannableText = SpannableString(text).apply {
                    setSpan(linkSpan, 0, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                aiChatBubbleLinkText.text = spannableText
                aiChatBubbleLinkText.visibility = View.VISIBLE
            } else {
                aiChatBubbleLinkText.text = null
                aiChatBubbleLinkText.visibility = View.GONE
            }

            aiChatBubbleLinkText
        }
    }

    class EmptyViewHolder(private val binding: ListItemAiChatEmptyBinding) : VivAIChatViewHolder(binding.root) {
        fun bind(data: AIChatUiDto.Empty) {

        }
    }

    class InitialErrorViewHolder(private val binding: ListItemAiChatErrorBinding) : VivAIChatViewHolder(binding.root) {
        fun bind(data: AIChatUiDto.Error) {

        }
    }
}
