/*
 * Holds forward and backward flags plus a read-only list of booking ids, all required.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Continuous(
  val forward: Boolean,
  val backward: Boolean,
  val bookingIds: List<String>,
) : Serializable
