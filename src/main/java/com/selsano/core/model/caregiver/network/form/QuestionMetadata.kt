/*
 * Holds per-question settings read from form JSON: visitTypes comes from the "bookingTypes" key,
 * and singleICD10 falls back to false when absent.
 */
package com.selsano.core.model.caregiver.network.form

import com.selsano.core.model.caregiver.network.form.search.FormGoal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class QuestionMetadata (
    // BookingType
    @Json(name = "bookingTypes")
    val visitTypes: List<String>?,
    val goals: List<FormGoal>?,
    val singleICD10: Boolean = false,
    val googleMapAutocompleteType: List<String>?,
) : Serializable
