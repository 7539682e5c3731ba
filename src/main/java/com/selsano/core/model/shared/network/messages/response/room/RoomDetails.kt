/*
 * The full view of one room from a JSON response, including its participants. roomId, title,
 * createdDate and participants are required; the other fields are nullable.
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class RoomDetails(
  val roomId: String,
  val title: String,
  val subtitle: String?,
  val imageUrl: String?,
  val isPrivate: Boolean?,
  val lastInteractionDate: OffsetDateTime?,
  val createdDate: OffsetDateTime,
  val unreadCount: Int?,
  val participants: List<RoomParticipant>
)
