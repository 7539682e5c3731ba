/*
 * Holds a visit's client profile read from JSON; only profileId, carried under the JSON key id, is
 * required, and the class is Java Serializable.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class VisitClient(
  val firstName: String?,
  val lastName: String?,
  val age: Int?,
  val birthday: LocalDate?,
  val gender: String?,
  val geoName: String?,
  @Json(name = "id") val profileId: String,
  val avatarUrl: String?,
  var addresses: List<Address>?,
  val careTeam: List<VisitCaregiver>?,
  val phoneNumber: String?,
) : Serializable
