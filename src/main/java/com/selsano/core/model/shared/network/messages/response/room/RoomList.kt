/*
 * Wraps a list of Room values under a single rooms member.
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RoomList(
  val rooms: List<Room>,
)
