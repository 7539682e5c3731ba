/*
 * Mirrors the sending flag in the message input: true disables it and swaps in a progress or
 * hourglass end icon; false re-enables it, restores the send icon and clears the typed text.
 */
package com.lanvalio.features.messages.ui.chat

import android.graphics.drawable.Animatable

import androidx.core.content.ContextCompat

import com.selsano.core.designsystem.R

import core.common.ext.getProgressBarDrawable

import kotlinx.coroutines.flow.FlowCollector

internal class SendingFlowCollector(
    private val roomDetailsFragment: RoomDetailsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Does nothing when the fragment is not attached to a context.
        roomDetailsFragment.context?.let { context ->
            val endIcon = if (value) context.getProgressBarDrawable() ?: ContextCompat.getDrawable(
                context,
                R.drawable.fa_hourglass_solid
            ) else ContextCompat.getDrawable(context, R.drawable.fa_paper_plane_solid)
            roomDetailsFragment.binding.fragmentRoomDetailsInput.apply {
                isEnabled = !value
                // Started before being set as the icon; non-animatable drawables such as the
                // hourglass stay static.
                if (value) (endIcon as? Animatable)?.start() // Animate end icon spinner
                // Replace end decorator icon
                endIconDrawable = endIcon
                if (!value) editText?.text?.clear()
            }
        }
    }
}
