/*
 * Holds a visit's recurrence rule, which is parcelable and mapped to JSON; a missing field takes
 * its default, and startDate defaults to the date at construction.
 */
package com.selsano.core.model.office.network.visit

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RepeatBehavior(
    val bsid: String? = null,

    var days: List<String>? = null,

    var endDate: LocalDate? = null,

    var interval: Int = 0,

    val startDate: LocalDate = LocalDate.now(),

    val repeatType: String = "",

    var dateOfMonth: VisitRepeatMonthlyByDateRules? = null,

    var dayOfWeek: VisitRepeatMonthlyByWeekByDayRules? = null
): Parcelable
