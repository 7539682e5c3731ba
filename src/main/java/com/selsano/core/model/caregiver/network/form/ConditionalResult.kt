package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonClass

/**
 * Neither field has a default, so a payload must carry both keys.
 */
@JsonClass(generateAdapter = true)
data class ConditionalResult(
    val conditionMet: Boolean,
    val relatedQuestionIds: List<String>
)
