/*
 * Describes a goal by id, title, start date and optional end date and details; JSON key _id fills
 * id, and status defaults to UPCOMING when omitted.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.selsano.core.model.caregiver.consts.forms.FormGoalStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class FormGoal(
    @Json(name = "_id")
    val id: String,
    val title: String,
    val startDate: LocalDate,
    val endDate: LocalDate?,
    val details: String?,
    val status: FormGoalStatus = FormGoalStatus.UPCOMING
): Serializable
