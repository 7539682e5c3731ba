/*
 * A room summary read from a JSON response. Only roomId, title and createdDate are non-null; every
 * other field may be absent or null.
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Room(
  val roomId: String,
  val title: String,
  val subtitle: String?,
  val initials: String?,
  val imageUrl: String?,
  val isPrivate: Boolean?,
  val lastMessageDate: OffsetDateTime?,
  val createdDate: OffsetDateTime,
  val unreadCount: Int?
)
