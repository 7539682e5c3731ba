package com.selsano.core.model.caregiver.network.knowledgecenter

import com.squareup.moshi.JsonClass

/**
 * A knowledge center category; description may be absent.
 */
@JsonClass(generateAdapter = true)
data class KnowledgeCenterCategory(
    val name: String,
    val description: String?,
)
