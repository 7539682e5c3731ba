package com.selsano.core.model.office.network.request

import android.os.Parcel
import android.os.Parcelable
import com.selsano.core.model.office.network.visit.VisitRepeatMonthlyByDateRules
import com.selsano.core.model.office.network.visit.VisitRepeatMonthlyByWeekByDayRules
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * @param bsid Office Branch ID
 * @param startTime Visit Starting time
 * @param endTime Visit ending time
 * @param startDate Starting date
 * @param endDate ending date
 * @param interval Interval of days/weeks/month/years
 * @param modStartDate Start date to modify visits
 * @param repeatType Type of repetition
 * @param days List of days to repeat on
 * @param dateOfMonth Options to repeat monthly by date
 * @param dayOfWeek Options to repeat monthly by week and day
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RepeatRequestBody(
    val bsid: String?,
    val days: List<String>?,
    val endDate: String?,
    val endTime: String,
    val interval: Int,
    val modStartDate: LocalDate?,
    val startDate: LocalDate,
    val startTime: String,
    val repeatType: String,
    var dateOfMonth: VisitRepeatMonthlyByDateRules? = null,
    var dayOfWeek: VisitRepeatMonthlyByWeekByDayRules? = null
) : Parcelable
