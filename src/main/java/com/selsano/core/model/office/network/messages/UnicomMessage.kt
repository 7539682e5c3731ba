/*
 * Models one chat message with required id, thread id, type, text and timestamp and optional
 * direction, actor and sender number, and parses it from a JSON string.
 */
package com.selsano.core.model.office.network.messages

import com.selsano.core.model.json.getMoshi
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class UnicomMessage(
    @Json(name = "_id") val id: String,
    val threadId: String,
    val type: String,
    val direction: String?,
    val actor: UnicomMessageActor?,
    val fromPhoneNumber: String?,
    val message: String,
    val date: OffsetDateTime
) {
    companion object {
        private const val textType = "text"
        /**
         * Returns null when Moshi raises JsonDataException (a missing or null required field or a
         * wrongly typed value); malformed JSON raises an IOException subclass, which propagates.
         */
        fun fromJson(json: String): UnicomMessage? {
            return try {
                getMoshi().adapter(UnicomMessage::class.java).fromJson(json)
            } catch (e: JsonDataException) {
                null
            }
        }
    }
}
