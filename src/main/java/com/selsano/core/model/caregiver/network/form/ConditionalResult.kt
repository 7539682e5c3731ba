/*
 * Holds whether a form condition was met and which question IDs relate to it, and can be both
 * parcelled and read from JSON.
 */
package com.selsano.core.model.caregiver.network.form

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ConditionalResult(
    val conditionMet: Boolean,
    val relatedQuestionIds: List<String>
) : Parcelable
