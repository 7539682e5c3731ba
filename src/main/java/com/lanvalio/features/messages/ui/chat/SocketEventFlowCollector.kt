/*
 * Forwards each messages socket event, unchanged and in arrival order, to the fragment's
 * handleSocketEvent, so all event handling stays in the fragment.
 */
package com.lanvalio.features.messages.ui.chat

import com.lanvalio.features.messages.model.consts.MessagesSocketEvent

import kotlinx.coroutines.flow.FlowCollector

internal class SocketEventFlowCollector(private val roomDetailsFragment: RoomDetailsFragment) : FlowCollector<MessagesSocketEvent> {
    override suspend fun emit(value: MessagesSocketEvent) {
        roomDetailsFragment.handleSocketEvent(value)
    }
}
