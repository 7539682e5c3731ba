/*
 * A preference entry with a category, a label and a match flag, whose JSON adapter is generated by
 * Moshi.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisitPreferenceLocalData(
  val category: String,
  val isMatch: Boolean,
  val label: String,
)
