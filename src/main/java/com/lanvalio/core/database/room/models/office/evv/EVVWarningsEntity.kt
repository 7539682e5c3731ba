/*
 * One warning record for Moshi JSON; only isApproved is mutable after construction.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVVWarningsEntity(
    val id: String,
    val warningType: String,
    val title: String,
    val description: String,
    var isApproved: Boolean
)
