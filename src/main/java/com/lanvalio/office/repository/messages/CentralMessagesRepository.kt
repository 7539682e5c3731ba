package com.lanvalio.office.repository.messages

import com.selsano.core.model.office.network.messages.CentralMessagesItem
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.CentralMessagesApi
import javax.inject.Inject

/**
 * The central inbox: chat rooms and text threads of every user in one list. A failed request gives
 * null instead of throwing.
 */
class CentralMessagesRepository @Inject constructor(
    private val networkService: NetworkService
) {
    private val centralMessagesApi = networkService.create(CentralMessagesApi::class.java)

    /**
     * A null or empty search text asks for every item.
     */
    suspend fun getCentralMessageItems(
        searchText: String?,
        limit: Int? = null,
    ): List<CentralMessagesItem>? = networkService.makeSuspendableNetworkRequest {
        centralMessagesApi.getCentralMessageItems(searchText?.ifEmpty { null }, limit)
    }.getOrNull()

    suspend fun getUnreadThreadCount(): Int? = networkService.makeSuspendableNetworkRequest {
        centralMessagesApi.getCentralMessagesUnreadThreadCount()
    }.getOrNull()?.unreadCount
}
