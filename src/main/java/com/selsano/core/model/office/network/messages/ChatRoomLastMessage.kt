/*
 * Holds a message record with the sender's user id, first and last name, text and send time, each
 * read from a short JSON key such as uid or fn.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ChatRoomLastMessage (
    @Json(name = "uid") val userId: String,
    @Json(name = "fn") val firstName: String,
    @Json(name = "ln") val lastName: String,
    @Json(name = "message") val text: String,
    @Json(name = "date") val sendDate: OffsetDateTime
)
