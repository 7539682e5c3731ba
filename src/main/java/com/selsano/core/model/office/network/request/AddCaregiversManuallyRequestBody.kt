/*
 * Request body carrying the caregiver cgids to add manually.
 */
package com.selsano.core.model.office.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCaregiversManuallyRequestBody(
    val cgids: List<String>
)
