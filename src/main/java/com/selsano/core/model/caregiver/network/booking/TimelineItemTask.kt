/*
 * Data for one task, made of four optional strings and an optional list of TimelineItemTaskOption
 * entries.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineItemTask(
  val t: String?,
  val th: String?,
  val ctrlValue: String?,
  val topt: String?,
  val opt: List<TimelineItemTaskOption>?
)
