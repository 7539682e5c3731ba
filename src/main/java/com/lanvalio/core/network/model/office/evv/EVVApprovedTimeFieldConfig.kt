/*
 * Pairs two flags, isVisible and isEditable, serialized to JSON by Moshi.
 */
package com.lanvalio.core.network.model.office.evv

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVVApprovedTimeFieldConfig(
    val isVisible: Boolean,
    val isEditable: Boolean
)
