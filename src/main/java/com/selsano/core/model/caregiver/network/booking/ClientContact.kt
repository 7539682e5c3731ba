/*
 * Holds mutable, nullable name and phone strings, serializable both as JSON and as Java objects.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ClientContact(
  var name: String?,
  var phone: String?,
) : Serializable
