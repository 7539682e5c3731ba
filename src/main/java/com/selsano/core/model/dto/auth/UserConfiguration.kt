/*
 * User profile read from JSON; the four nullable fields may be absent, and shouldResetPassword,
 * the only mutable field, uses the JSON key hasResetPassword.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserConfiguration(
  val userId: String,
  val proxyUserId: String?,
  val primaryGeoId: String?,
  @Json(name = "hasResetPassword")
  var shouldResetPassword: Boolean,
  val firstName: String,
  val lastName: String,
  val email: String,
  val fullName: String,
  val externalId: String?
)
