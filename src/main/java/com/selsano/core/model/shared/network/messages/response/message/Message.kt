/*
 * Holds one chat message and its sender, read either by Moshi from JSON using the keys in the
 * @Json annotations or, through fromMessageEventJson, from an event payload that uses short keys.
 * The event path builds the MessageUser first and then the Message. If a required key is missing
 * or a date cannot be parsed, the whole call returns null rather than throwing.
 */
package com.selsano.core.model.shared.network.messages.response.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class Message(

    @Json(name = "id")
    val id: String,

    @Json(name = "from")
    val from: MessageUser,

    @Json(name = "text")
    val text: String?,

    @Json(name = "textType")
    val textType: String?,

    @Json(name = "sentDate")
    val sentDate: OffsetDateTime,

    @Json(name = "updatedDate")
    val updatedDate: OffsetDateTime?

) {

    companion object {

        /**
         * Required keys are _id, uid and d. The optString keys give an empty string when absent,
         * so on this path text, textType and both name fields are never null, unlike the Moshi
         * path.
         */
        fun fromMessageEventJson(json: JSONObject): Message? {
            return try {
                with(json) {
                    val id = getString("_id")
                    val userId = getString("uid")
                    val userFirstName = optString("ufn")
                    val userLastName = optString("uln")
                    val userInitials: String? = null
                    val userImageUrl: String? = null

                    val user = MessageUser(
                        userId,
                        userImageUrl,
                        userFirstName,
                        userLastName,
                        userInitials
                    )

                    val text = optString("message")
                    val textType = optString("type")
                    // The date must be ISO-8601 with an offset, such as 2020-01-01T10:00:00+01:00.
                    // A value without an offset throws, and the result is null.
                    val sentDate = OffsetDateTime.parse(getString("d"))
                    val tempUpdatedDate = optString("lastEditTimestamp")
                    // The literal text "null" counts as not edited. An absent key yields "", which
                    // is treated the same way.
                    val updatedDate = tempUpdatedDate?.takeUnless { it == "null" || it.isEmpty() }?.let {
                        OffsetDateTime.parse(it)
                    }

                    Message(
                        id,
                        user,
                        text,
                        textType,
                        sentDate,
                        updatedDate
                    )
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
