/*
 * Describes one form as carried over JSON: its identity and location fields, four question
 * counters, its sections and signatures, and its status data, and it can go through Java
 * serialization.
 */
package com.selsano.core.model.caregiver.network.form

import com.selsano.core.model.caregiver.consts.forms.FormPrefillConfiguration
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime
import java.util.Date

@JsonClass(generateAdapter = true)
data class Form(
    val formId: String,
    val title: String,
    val displayName: String?,
    val formDate: Date,
    val geoId: String?,
    val geoCity: String?,
    val modelNum: Long?,
    @Json(name = "bid") val bookingId: String?,
    val prefillConfiguration: FormPrefillConfiguration,
    var completedQuestions: Int,
    var incompleteQuestions: Int,
    var completedRequiredQuestions: Int,
    var incompleteRequiredQuestions: Int,
    val sections: List<FormSection>,
    val signatures: List<FormSignature>,
    @Json(name = "firstTimeFormOpenedDate") val formFirstOpenedDate: Date?,
    @Json(name = "firstTimeQuestionAnsweredDate") val questionFirstAnsweredDate: Date?,
    val status: String?,
    val statusDate: OffsetDateTime?,
    val actor: String?,
) : Serializable
