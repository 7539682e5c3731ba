/*
 * Picks a role-specific AI chat API once, at construction, and uses it to start conversations and
 * post messages into them. Caregiver and office roles each get their own API, while family or an
 * undetermined role makes construction throw. Request failures are not logged and come back as
 * null.
 */
package com.lanvalio.core.data.repository.ai

import com.selsano.core.model.caregiver.network.ai.AIChatCreationResponseModel
import com.selsano.core.model.caregiver.network.ai.AIChatMessageModel
import com.selsano.core.model.caregiver.network.ai.AIChatMessageSendModel
import com.selsano.core.model.consts.user.UserRole
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.network.api.AIChatApi
import com.lanvalio.core.network.api.caregiver.CaregiverAIChatApi
import com.lanvalio.core.network.api.office.OfficeAiChatApi
import javax.inject.Inject

class VivAIChatRepository @Inject constructor(
    private val networkService: NetworkService,
    appUserConfigRepository: AppUserConfigRepository
) {

    /**
     * Runs in the constructor, so an unsupported role fails when the class is injected, not on the
     * first call. A null appConfig also falls into the null branch.
     */
    private val aiApi: AIChatApi = when (val role = appUserConfigRepository.appConfig?.determineUserRole()) {
        UserRole.CAREGIVER -> {
            networkService.create(CaregiverAIChatApi::class.java)
        }

        UserRole.OFFICE -> {
            networkService.create(OfficeAiChatApi::class.java)
        }

        UserRole.FAMILY, null -> {
            throw UnsupportedOperationException("${if (role == null) "Unable to determine user role; cannot initialize AI chat repository" else "AI chat not supported for family app"}")
        }
    }

    /**
     * @return the created AI conversation, or null if the request failed
     */
    suspend fun startNewConversation(): AIChatCreationResponseModel? {
        // getOrNull drops any failure without a trace.
        return networkService.makeSuspendableNetworkRequest {
            aiApi.startNewAIConversation()
        }.getOrNull()
    }

    /**
     * @param conversationId - ID returned to caller from [startNewConversation]
     */
    suspend fun sendMessageToConversation(
        conversationId: String,
        message: String,
    ): AIChatMessageModel? =
        AIChatMessageSendModel(message).let { sendMessageModel ->
            networkService.makeSuspendableNetworkRequest {
                // The text is wrapped in AIChatMessageSendModel, and conversationId is passed on
                // unchecked.
                aiApi.sendMessageToConversation(conversationId = conversationId, message = sendMessageModel)
            }
        }.getOrNull()
}
