/*
 * Holds a list of integer dates and a last-day-of-month flag, made Parcelable through Parcelize
 * and readable by Moshi.
 */
package com.selsano.core.model.office.network.visit

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VisitRepeatMonthlyByDateRules(
    val dates: List<Int>,
    val isLastDayOfMonth: Boolean,
) : Parcelable
