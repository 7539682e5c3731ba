package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonClass

/**
 * A reason offered for an EVV edit or an unverified time; Moshi reads and writes it through
 * EVVReasonEntityJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class EVVReasonEntity(
    val id: String,
    val text: String
)
