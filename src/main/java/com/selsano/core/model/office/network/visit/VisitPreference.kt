/*
 * Holds one preference for a visit; all three fields are required.
 */
package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.entity.VisitPreferenceLocalData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitPreference(
  val category: String,
  val isMatch: Boolean,
  val label: String,
) {
  /**
   * Passes category, isMatch and label, in that order, to the VisitPreferenceLocalData
   * constructor.
   */
  fun toLocalEntity() = VisitPreferenceLocalData(
      category,
      isMatch,
      label
  )
}
