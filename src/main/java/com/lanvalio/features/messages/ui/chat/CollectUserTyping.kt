/*
 * Suspends while each typing emission updates the typing indicator text.
 */
package com.lanvalio.features.messages.ui.chat

internal suspend inline fun RoomDetailsFragment.collectUserTyping() {
    roomDetailsViewModel.userTyping.collect(TypingFlowCollector(this))
}
