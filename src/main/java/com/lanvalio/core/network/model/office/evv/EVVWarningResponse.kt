/*
 * Four-field warning record; Moshi code generation builds its JSON adapter from it.
 */
package com.lanvalio.core.network.model.office.evv

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVVWarningResponse(
  val id: String,
  val warningType: String,
  val title: String,
  val description: String,
)
