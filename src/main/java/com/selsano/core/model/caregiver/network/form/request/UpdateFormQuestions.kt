/*
 * Request body pairing the answered questions with a prefill configuration and two dates,
 * serialized by Moshi.
 */
package com.selsano.core.model.caregiver.network.form.request

import com.selsano.core.model.caregiver.consts.forms.FormPrefillConfiguration
import com.selsano.core.model.caregiver.network.form.QuestionAnswer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UpdateFormQuestions(
    val questions: List<QuestionAnswer>,
    @Json(name = "userDefinedPrefillConfiguration")
    val currentPrefillConfiguration: FormPrefillConfiguration,
    @Json(name = "firstTimeFormOpenedDate")
    val formOpenedDate: Date,
    @Json(name = "firstTimeQuestionAnsweredDate")
    val questionAnsweredDate: Date
)
