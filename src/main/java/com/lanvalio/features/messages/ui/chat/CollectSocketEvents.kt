/*
 * Suspends while passing each socket event to the fragment's handler.
 */
package com.lanvalio.features.messages.ui.chat

internal suspend inline fun RoomDetailsFragment.collectSocketEvents() {
    roomDetailsViewModel.socketEvents.collect(SocketEventFlowCollector(this))
}
