/*
 * Holds one answer to a question. The JSON key "optionId" fills selectedOptionIds, and both
 * selectedOptionIds and placeId may be null.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionAnswer(
    val id: String,
    val value: String,
    @Json(name = "optionId") val selectedOptionIds: List<String>?,
    val placeId: String?
)
