/*
 * Declares the two suspend calls of an AI chat: start a conversation, then send messages to it by
 * id. No HTTP method or path is set here; subinterfaces supply them by overriding.
 */
package com.lanvalio.core.network.api

import com.selsano.core.model.caregiver.network.ai.AIChatCreationResponseModel
import com.selsano.core.model.caregiver.network.ai.AIChatMessageModel
import com.selsano.core.model.caregiver.network.ai.AIChatMessageSendModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Path

interface AIChatApi {
    suspend fun startNewAIConversation(): Response<AIChatCreationResponseModel>
    suspend fun sendMessageToConversation(
        @Path("conversationId") conversationId: String,
        @Body message: AIChatMessageSendModel
    ): Response<AIChatMessageModel>
}
