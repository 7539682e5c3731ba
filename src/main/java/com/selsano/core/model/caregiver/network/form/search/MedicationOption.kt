/*
 * Holds one medication choice read from JSON: four fixed nullable descriptors and four mutable
 * nullable fields for frequency, reason and start and stop times.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class MedicationOption(
    val route: String?,
    val strength: String?,
    val activeIngredient: String?,
    val name: String?,
    var frequency: String?,
    var reason: String?,
    var dateStart: OffsetDateTime?,
    var dateStop: OffsetDateTime?) : Serializable
