/*
 * Holds a caregiver profile for JSON, with geoId carried under the key "gid". profileId, userId,
 * number and timezone are non-null, while gender, designation, names, status, avatar and phone may
 * be null.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkCaregiver(
  override public val profileId: String,
  public val userId: String,
  override public val firstName: String?,
  override public val lastName: String?,
  public val gender: String?,
  public val designation: String?,
  override public val status: String?,
  public val number: String,
  @Json(name = "gid")
  public val geoId: String?,
  public val geoName: String?,
  public val timezone: String,
  override public val avatarUrl: String?,
  override public val phoneNumber: String?,
) : NetworkUser
