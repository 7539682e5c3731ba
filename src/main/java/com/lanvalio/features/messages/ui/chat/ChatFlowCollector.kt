package com.lanvalio.features.messages.ui.chat

import com.lanvalio.features.messages.model.dto.MessagesDto
import kotlinx.coroutines.flow.FlowCollector

internal class ChatFlowCollector(
    private val roomDetailsFragment: RoomDetailsFragment
) : FlowCollector<MessagesDto> {
    /**
     * Each emission replaces the whole list shown, then scrolls to its index if it has one.
     */
    override suspend fun emit(value: MessagesDto) {
        roomDetailsFragment.updateMessageListUi(value)
    }
}
