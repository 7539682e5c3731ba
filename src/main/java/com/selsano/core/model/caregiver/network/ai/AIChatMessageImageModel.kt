package com.selsano.core.model.caregiver.network.ai

import com.squareup.moshi.JsonClass

/**
 * An image attached to an AI message.
 */
@JsonClass(generateAdapter = true)
data class AIChatMessageImageModel(
    val url: String,
)
