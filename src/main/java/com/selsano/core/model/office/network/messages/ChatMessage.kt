/*
 * Holds one chat message read from JSON, mapping short wire keys such as "uid" and "d" to readable
 * properties; fromJson parses a string through the shared moshi instance.
 */
package com.selsano.core.model.office.network.messages

import com.selsano.core.model.json.moshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ChatMessage(
    @Json(name = "_id")
    val id: String,

    val type: String,

    @Json(name = "uid")
    val userId: String,

    @Json(name = "ufn")
    val firstName: String,

    @Json(name = "uln")
    val lastName: String,

    @Json(name = "message")
    val text: String,

    @Json(name = "d")
    val sendDate: OffsetDateTime
) {
    companion object {
        /**
         * Yields null only when parsing fails with JsonDataException, such as a missing or null
         * field; other exceptions still propagate to the caller.
         */
        fun fromJson(json: String) = try {
            moshi.adapter(ChatMessage::class.java).fromJson(json)
        } catch (e: JsonDataException) {
            null
        }
    }
}
