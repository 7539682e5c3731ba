/*
 * Shows the typing indicator on each emission, inserting the given name or falling back to generic
 * text when null.
 */
package com.lanvalio.features.messages.ui.chat

import android.view.View

import com.lanvalio.features.messages.R

import kotlinx.coroutines.flow.FlowCollector

internal class TypingFlowCollector(
    private val roomDetailsFragment: RoomDetailsFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        with(roomDetailsFragment.binding.fragmentRoomDetailsTypingIndicator) {
            text = if(value != null) context.getString(R.string.messages_typing_indicator, value)
            else context.getString(R.string.messages_typing_indicator_default)
            // Set for null too; nothing here ever hides the indicator.
            visibility = View.VISIBLE
        }
    }
}
