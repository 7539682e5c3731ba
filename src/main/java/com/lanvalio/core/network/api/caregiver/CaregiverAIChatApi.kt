/*
 * Binds the AI chat calls to the caregiver copilot routes by overriding each AIChatApi method with
 * a POST annotation.
 */
package com.lanvalio.core.network.api.caregiver

import com.selsano.core.model.caregiver.network.ai.AIChatCreationResponseModel
import com.selsano.core.model.caregiver.network.ai.AIChatMessageModel
import com.selsano.core.model.caregiver.network.ai.AIChatMessageSendModel
import com.lanvalio.core.network.api.AIChatApi

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CaregiverAIChatApi : AIChatApi {
    @POST("api/mobile/caregiver/ai/copilot")
    override suspend fun startNewAIConversation(): Response<AIChatCreationResponseModel>

    /**
     * Appends the conversation id to the start route, so both calls share one base path; the
     * message goes as the request body.
     */
    @POST("api/mobile/caregiver/ai/copilot/{conversationId}")
    override suspend fun sendMessageToConversation(
        @Path("conversationId") conversationId: String,
        @Body message: AIChatMessageSendModel
    ): Response<AIChatMessageModel>
}
