/*
 * Holds required English and nullable Spanish text, read by Moshi from the JSON keys en and es and
 * made Parcelable.
 */
package com.selsano.core.model.dto.shared

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class LocalizableString(
  @Json(name = "en") val en: String,
  @Json(name = "es") val es: String?
) : Parcelable
