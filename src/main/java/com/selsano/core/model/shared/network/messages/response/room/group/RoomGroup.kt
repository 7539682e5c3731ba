/*
 * Immutable room group record that Moshi reads and writes through a generated adapter.
 */
package com.selsano.core.model.shared.network.messages.response.room.group

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomGroup(
    val id: String,
    val displayName: String,
    val imageUrl: String?
)
