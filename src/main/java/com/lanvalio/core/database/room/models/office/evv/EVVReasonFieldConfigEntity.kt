/*
 * Holds the visibility and required flags for one reason field.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVVReasonFieldConfigEntity(
    val isVisible: Boolean,
    val isRequired: Boolean
)
