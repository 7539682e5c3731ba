/*
 * One option of a task: an optional flag, text, header and list of sub-options.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineItemTaskOption(
  val b: Boolean?,
  val t: String?,
  val header: String?,
  val opt: List<TimelineItemTaskSubOption>?
)
