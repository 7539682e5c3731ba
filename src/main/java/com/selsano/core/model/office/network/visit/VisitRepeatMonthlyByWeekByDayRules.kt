/*
 * Holds a monthly repeat rule: an optional week number, a list of day strings and a last-week
 * flag, for Moshi JSON and Android parcels.
 */
package com.selsano.core.model.office.network.visit

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VisitRepeatMonthlyByWeekByDayRules(
    val weekNum: Int?,
    val days: List<String>,
    val isLastWeekOfMonth: Boolean
) : Parcelable
