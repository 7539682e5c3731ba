/*
 * Two required flags, for visibility and editability, with a Moshi-generated JSON adapter.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVVApprovedTimeFieldConfigEntity(
    val isVisible: Boolean,
    val isEditable: Boolean
)
