package com.selsano.core.model.caregiver.network.ai

import com.squareup.moshi.JsonClass

/**
 * Body of a message sent to an AI conversation.
 */
@JsonClass(generateAdapter = true)
data class AIChatMessageSendModel(
    val message: String,
)
