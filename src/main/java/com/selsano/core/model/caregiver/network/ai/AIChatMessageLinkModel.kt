package com.selsano.core.model.caregiver.network.ai

import com.squareup.moshi.JsonClass

/**
 * A link attached to an AI message; without text the url is shown.
 */
@JsonClass(generateAdapter = true)
data class AIChatMessageLinkModel(
    val url: String,
    val text: String?,
)
