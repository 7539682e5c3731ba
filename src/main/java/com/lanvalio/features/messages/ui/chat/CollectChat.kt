/*
 * Suspends while collecting the chat flow into a fragment-bound collector.
 */
package com.lanvalio.features.messages.ui.chat

internal suspend inline fun RoomDetailsFragment.collectChat() {
    roomDetailsViewModel.chat.collect(ChatFlowCollector(this))
}
