/*
 * Carries an EVV timestamp with its offset and an optional status config that defaults to null.
 */
package com.lanvalio.core.database.room.models.office

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class EVVDateTimeEntity(
  var utcOffsetDateTime: OffsetDateTime,
  val configEntity: EVVDateTimeConfigEntity? = null
)
