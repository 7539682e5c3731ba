/*
 * Suspends while each sending flag updates the message input's state.
 */
package com.lanvalio.features.messages.ui.chat

internal suspend inline fun RoomDetailsFragment.collectSending() {
    roomDetailsViewModel.sending.collect(SendingFlowCollector(this))
}
