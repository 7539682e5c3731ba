package com.selsano.core.model.shared.network.messages.request

import com.squareup.moshi.JsonClass

/**
 * Body of a message sent to a room.
 */
@JsonClass(generateAdapter = true)
data class SendMessageBody(
    val message: String,
)
