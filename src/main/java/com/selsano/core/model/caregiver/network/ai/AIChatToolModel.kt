/*
 * Holds two required strings, uiAction and params, and requests a generated Moshi adapter.
 */
package com.selsano.core.model.caregiver.network.ai

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AIChatToolModel(
    val uiAction: String,
    val params: String
)
