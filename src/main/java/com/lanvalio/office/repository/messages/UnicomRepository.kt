/*
 * Wraps three read-only messaging API calls behind suspend functions. Each call goes through the
 * shared unicomApi proxy and is run by networkService.makeSuspendableNetworkRequest; getOrNull
 * then turns a failed request into null instead of an exception.
 */
package com.lanvalio.office.repository.messages

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.messages.UnicomContact
import com.selsano.core.model.office.network.messages.UnicomMessage
import com.selsano.core.model.office.network.messages.UnicomThread
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.office.UnicomApi
import javax.inject.Inject

class UnicomRepository @Inject constructor(
    private val networkService: NetworkService
) {
    /**
     * Created once, when the repository is constructed, and reused by every method below.
     */
    private val unicomApi = networkService.create(UnicomApi::class.java)

    suspend fun getUnicomContacts(clientId: String): List<UnicomContact>? =
        networkService.makeSuspendableNetworkRequest {
            unicomApi.getUnicomContacts(clientId = clientId)
        }.getOrNull()

    suspend fun getThreadFor(type: LocalUserType, profileId: String): UnicomThread? =
        networkService.makeSuspendableNetworkRequest {
            unicomApi.getThreadForProfileId(type, profileId = profileId)
        }.getOrNull()

    /**
     * The cursor is sent as the skip count, so it is an item offset rather than a page number; a
     * null limit is passed through unchanged.
     */
    suspend fun getTextsForThread(
        threadId: String,
        cursor: Int,
        limit: Int?,
    ): List<UnicomMessage>? = networkService.makeSuspendableNetworkRequest {
        unicomApi.getUnicomThreadMessages(
            threadId,
            skip = cursor,
            limit = limit
        )
    }.getOrNull()
}
