/*
 * Holds an admin profile that is read from and written to JSON, with geoId carried under the key
 * "gid". profileId, userId and timezone are non-null, and all other fields may be null.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkAdmin(
  override public val profileId: String,
  public val userId: String,
  override public val firstName: String?,
  override public val lastName: String?,
  override public val status: String?,
  @Json(name = "gid")
  public val geoId: String?,
  public val geoName: String?,
  public val timezone: String,
  override public val avatarUrl: String?,
  override public val phoneNumber: String?,
) : NetworkUser
