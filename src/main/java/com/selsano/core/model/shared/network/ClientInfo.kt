/*
 * Moshi model carrying one non-null string, geoPhoneNumber, read and written by a generated
 * adapter.
 */
package com.selsano.core.model.shared.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientInfo(
    val geoPhoneNumber: String
)
