/*
 * Chat room user read and written by Moshi; only uid is required, and dates comes from JSON key
 * "d".
 */
package com.selsano.core.model.caregiver.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoomUser(
    val uid: String,
    val fn: String?,
    val ln: String?,
    val role: String?,
    @Json(name = "d") val dates: ChatRoomUserDates?,
)
