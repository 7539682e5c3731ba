/*
 * Leaf option holding an optional flag, text and control value.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineItemTaskSubOption(
  val b: Boolean?,
  val t: String?,
  val ctrlValue: String?
)
