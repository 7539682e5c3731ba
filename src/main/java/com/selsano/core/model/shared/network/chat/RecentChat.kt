/*
 * Recent chat room entry whose JSON keys rid and read map to roomId and hasRead; hasRead defaults
 * to false.
 */
package com.selsano.core.model.shared.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentChat(
    @Json(name = "rid")val roomId: String,
    val title: String,
    val lastMessage: Message?,
    @param:Json(name = "read") val hasRead: Boolean = false
)
