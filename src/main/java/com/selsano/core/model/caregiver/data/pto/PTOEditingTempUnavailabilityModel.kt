/*
 * Holds one editable temporary unavailability: an id, a TempUnavailabilityType, a date range, a
 * time range and a timezone id, each of them optional.
 */
package com.selsano.core.model.caregiver.data.pto

import com.selsano.core.model.office.consts.TempUnavailabilityType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate
import java.time.LocalTime

/**
 * The JSON key tempUnavailabilityReason maps to the type property; timezoneId is the only property
 * that cannot be reassigned.
 */
@JsonClass(generateAdapter = true)
data class PTOEditingTempUnavailabilityModel(

  @Json(name = "id")
  var id: String? = null,

  @Json(name = "tempUnavailabilityReason")
  var type: TempUnavailabilityType? = null,

  @Json(name = "startDate")
  var startDate: LocalDate? = null,

  @Json(name = "endDate")
  var endDate: LocalDate? = null,

  @Json(name = "startTime")
  var startTime: LocalTime? = null,

  @Json(name = "endTime")
  var endTime: LocalTime? = null,

  @Json(name = "timezoneId")
  val timezoneId: String? = null
)
