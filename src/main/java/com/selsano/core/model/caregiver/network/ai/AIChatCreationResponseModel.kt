package com.selsano.core.model.caregiver.network.ai

import com.squareup.moshi.JsonClass

/**
 * A newly started AI conversation with its opening messages.
 */
@JsonClass(generateAdapter = true)
data class AIChatCreationResponseModel(
    val id: String,
    val messages: List<AIChatMessageModel>,
)
