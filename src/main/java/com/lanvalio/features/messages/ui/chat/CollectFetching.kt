/*
 * Suspends while each fetching flag sets the refresh layout's spinner.
 */
package com.lanvalio.features.messages.ui.chat

internal suspend inline fun RoomDetailsFragment.collectFetching() {
    roomDetailsViewModel.fetching.collect(FetchingFlowCollector(this))
}
