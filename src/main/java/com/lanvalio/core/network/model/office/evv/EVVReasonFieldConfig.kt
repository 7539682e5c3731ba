/*
 * Visibility and required flags for one reason field, both mandatory booleans.
 */
package com.lanvalio.core.network.model.office.evv

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EVVReasonFieldConfig(
    val isVisible: Boolean,
    val isRequired: Boolean,
)
