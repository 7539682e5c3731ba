/*
 * Binds the shared AIChatApi contract to the copilot endpoints. startNewAIConversation has to come
 * before any message, because every later message is posted under a conversationId.
 */
package com.lanvalio.core.network.api.office

import com.selsano.core.model.caregiver.network.ai.AIChatCreationResponseModel
import com.selsano.core.model.caregiver.network.ai.AIChatMessageModel
import com.selsano.core.model.caregiver.network.ai.AIChatMessageSendModel
import com.lanvalio.core.network.api.AIChatApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface OfficeAiChatApi: AIChatApi {
        /**
         * These overrides only add the Retrofit annotations; the signatures come from AIChatApi.
         */
        @POST("api/mobile/ai/copilot")
        override suspend fun startNewAIConversation(): Response<AIChatCreationResponseModel>

        @POST("api/mobile/ai/copilot/{conversationId}")
        override suspend fun sendMessageToConversation(
            @Path("conversationId") conversationId: String,
            @Body message: AIChatMessageSendModel
        ): Response<AIChatMessageModel>
}
