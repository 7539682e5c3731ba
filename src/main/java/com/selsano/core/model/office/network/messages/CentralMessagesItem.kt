package com.selsano.core.model.office.network.messages

import com.selsano.core.model.office.consts.CentralMessagesItemType
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * One row of the office's central inbox: a chat room (CHAT, id is the room id) or a text thread
 * (TEXT, id is the thread id). Only id and type are required.
 */
@JsonClass(generateAdapter = true)
data class CentralMessagesItem(
    val id: String,
    val type: CentralMessagesItemType,
    val title: String?,
    val subtitle: String?,
    val lastMessageDate: OffsetDateTime?,
    val unreadCount: Int?,
    val avatarUrl: String?,
)
