package com.selsano.core.model.shared.network.messages.response.compose

import com.squareup.moshi.JsonClass

/**
 * Both id and roomType are required, non-null strings.
 */
@JsonClass(generateAdapter = true)
data class MessagesRoomType(
    val id: String,
    val roomType: String
)
