/*
 * Holds one room participant as read from JSON: userId, title and role are required strings, and
 * the other four fields may be null.
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class MessageRoomParticipant(
        val userId: String,
        val modelId: String?,
        val title: String,
        val subtitle: String?,
        val imageUrl: String?,
        val lastLoginDate: OffsetDateTime?,
        val role: String
)
