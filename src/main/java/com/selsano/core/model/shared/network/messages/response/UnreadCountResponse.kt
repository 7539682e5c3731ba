package com.selsano.core.model.shared.network.messages.response

import com.squareup.moshi.JsonClass

/**
 * Number of unread messages across the user's rooms.
 */
@JsonClass(generateAdapter = true)
data class UnreadCountResponse(
    val unreadCount: Int?,
)
