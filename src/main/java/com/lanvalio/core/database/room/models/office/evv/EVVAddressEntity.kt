/*
 * Pairs a formatted address string with a type string; Moshi generates its JSON adapter.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVVAddressEntity(
    val formattedAddress: String,
    val type: String
)
