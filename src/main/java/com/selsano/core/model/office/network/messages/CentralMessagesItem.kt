package com.selsano.core.model.office.network.messages

import com.selsano.core.model.office.consts.CentralMessagesItemType
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * One thread of the office's central messages list, a chat room or a text thread.
 */
@JsonClass(generateAdapter = true)
data class CentralMessagesItem(
    val id: String,
    val type: CentralMessagesItemType,
    val title: String?,
    val subtitle: String?,
    val date: OffsetDateTime?,
    val unreadCount: Int,
    val avatarUrl: String?,
)
