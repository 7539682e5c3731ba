/*
 * Holds one option of a booking task, read from JSON and passed between Android components as a
 * Parcelable.
 */
package com.selsano.client.model.network.responses.tasks

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * An absent id becomes empty and an absent order becomes -1 through the defaults. value has no
 * default, so it is required.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class BookingTaskOption(
  @Json(name = "id")
  val id: String = "",
  @Json(name = "order")
  var order: Int = -1,
  @Json(name = "value")
  val value: String
) : Parcelable
