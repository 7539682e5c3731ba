/*
 * Serializable wrapper around one nullable goals string, with nothing required.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RelatedQuestions(
    val goals: String?
) : Serializable
