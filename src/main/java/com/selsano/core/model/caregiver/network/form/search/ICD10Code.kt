package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * diagnosis nests further ICD10Code values. isActive reads the current clock, so its result can
 * change over time.
 */
@JsonClass(generateAdapter = true)
data class ICD10Code(
    val code: String,
    val description: String,
    val diagnosis: List<ICD10Code>?,
    var startDate: OffsetDateTime?,
    var endDate: OffsetDateTime?
) : Serializable {
  /**
   * Determines if this ICD-10 code diagnosis is current.  Will return true if the endDate is null
   * or the endDate is after the current time.
   */
  fun isActive() = endDate == null ||
      (endDate != null && endDate!!.isAfter(OffsetDateTime.now()))
}
