package com.lanvalio.features.messages.ui.chat

import kotlinx.coroutines.flow.FlowCollector

internal class FetchingFlowCollector(
    private val roomDetailsFragment: RoomDetailsFragment
) : FlowCollector<Boolean> {
    /**
     * The latest value wins: true shows the refresh indicator, false hides it.
     */
    override suspend fun emit(value: Boolean) {
        // The binding root is the refresh layout
        roomDetailsFragment.binding.root.isRefreshing = value
    }
}
