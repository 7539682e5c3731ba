/*
 * A list of messages with an optional last interaction time. The list is required but may be
 * empty.
 */
package com.selsano.core.model.shared.network.messages.response.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Messages(

    @Json(name = "messages")
    val messages: List<Message>,

    @Json(name = "lastInteractionDate")
    val lastInteractionDate: OffsetDateTime?

)
