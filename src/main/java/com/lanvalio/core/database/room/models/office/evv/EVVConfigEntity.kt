/*
 * Holds whether edits need a reason, plus two required lists of reason entries, serialized by
 * Moshi.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVVConfigEntity(
    val editRequiresReason: Boolean,
    val editReasons: List<EVVReasonEntity>,
    val unverifiedTimeReasons: List<EVVReasonEntity>
)
