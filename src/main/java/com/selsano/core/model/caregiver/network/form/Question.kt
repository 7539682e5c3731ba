/*
 * Holds one form question as read from JSON. The @Json names map the keys "_id", "required" and
 * "hidden" onto differently named properties. The fields questionValue, isHidden and placeId are
 * var, so they can be changed after parsing.
 */
package com.selsano.core.model.caregiver.network.form

import com.selsano.core.model.caregiver.consts.forms.FormQuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "_id") val questionId: String,
    var questionValue: String?,
    val questionText: String,
    @Json(name="required") val isRequired: Boolean,
    @Json(name="hidden") var isHidden: Boolean,
    @Json(name="questionType") val questionTypeName: String,
    val questionOptions: List<QuestionOption>,
    var placeId: String?,
    val conditions: List<QuestionConditional>,
    val questionModel: String?,
    val relatedQuestion: RelatedQuestions?,
    val metadata: QuestionMetadata?,
): Serializable {
    /**
     * This value is computed again on every access from questionTypeName. Any name that is not an
     * exact, case-sensitive FormQuestionType constant gives UNKNOWN instead of throwing.
     */
    val questionType: FormQuestionType get() = try {
        FormQuestionType.valueOf(questionTypeName)
    } catch (e: IllegalArgumentException) {
        FormQuestionType.UNKNOWN
    }
}
