/*
 * Option record whose isSelected alone is var, so selection can change after JSON parsing.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QuestionOption(
    val optionId: String,
    val optionText: String?,
    var isSelected: Boolean,
    val isReferredType: Boolean?
) : Serializable
