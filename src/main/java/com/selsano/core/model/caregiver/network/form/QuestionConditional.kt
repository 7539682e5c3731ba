/*
 * Pairs an optional conditionalValue and a required ConditionalOperation with a list of question
 * ids. The class is Serializable, and JSON keys map by property name.
 */
package com.selsano.core.model.caregiver.network.form

import com.selsano.core.model.caregiver.consts.forms.ConditionalOperation
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QuestionConditional(
    val conditionalValue: String?,
    val operation: ConditionalOperation,
    val questionIdsToShow: List<String>
): Serializable
