package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonClass

/**
 * Number of central inbox threads with unread messages.
 */
@JsonClass(generateAdapter = true)
data class CentralMessagesUnreadCountResponse(
    val count: Int
)
