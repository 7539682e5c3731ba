/*
 * A pair of nullable date strings, held by ChatRoomUser as its dates field.
 */
package com.selsano.core.model.caregiver.network.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoomUserDates(
    val left: String?,
    val disconnected: String?,
)
