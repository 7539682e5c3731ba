/*
 * Holds one participant's fields; only userId and title are non-null, and its adapter throws when
 * either is absent or null.
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
public data class RoomParticipant(
  val userId: String,
  val modelId: String?,
  val title: String,
  val subtitle: String?,
  val initials: String?,
  val imageUrl: String?,
  val lastLoginDate: OffsetDateTime?,
)
