package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonClass

/**
 * Number of message threads with unread messages.
 */
@JsonClass(generateAdapter = true)
data class CentralMessagesUnreadCountResponse(
    val unreadCount: Int,
)
