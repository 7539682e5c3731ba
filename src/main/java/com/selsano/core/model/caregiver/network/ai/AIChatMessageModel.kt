/*
 * Holds one chat message: role and content strings, a timestamp, an optional link and image, and
 * an id that defaults to a new ObjectId.
 */
package com.selsano.core.model.caregiver.network.ai

import com.squareup.moshi.JsonClass
import org.bson.types.ObjectId
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class AIChatMessageModel(
    val id: ObjectId = ObjectId(),
    val role: String,
    val content: String,
    val timestamp: OffsetDateTime,
    val link: AIChatMessageLinkModel?,
    val image: AIChatMessageImageModel?
)
