/*
 * Mutable location sample. Every field is nullable and has a default, so LocationUpdate() builds a
 * zeroed sample with a null timestamp.
 */
package com.selsano.core.model.shared.network.location

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class LocationUpdate(

  var lat: Double? = 0.0,

  var lng: Double? = 0.0,

  var timestamp: Date? = null,

  var accuracy: Float? = 0f,

  var activity: String? = ""
)
