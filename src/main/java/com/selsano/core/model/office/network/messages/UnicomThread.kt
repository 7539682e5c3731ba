/*
 * Summarizes one conversation thread; a JSON object without name gets "Unknown", and lastOpenedAt
 * may be null or absent.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class UnicomThread(
    val type: String,
    val threadId: String,
    val name: String = "Unknown",
    val phoneNumber: String,
    val lastOpenedAt: OffsetDateTime?,
    val status: String,
    val unreadCount: Int,
    val messagesCountSinceLastOpened: Int
)
