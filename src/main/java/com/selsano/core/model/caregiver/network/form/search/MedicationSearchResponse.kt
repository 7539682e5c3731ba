/*
 * Pairs a required drug name with its required, possibly empty, list of medication options.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MedicationSearchResponse(
    val drugName: String,
    val drugOptions: List<MedicationOption>) : Serializable
