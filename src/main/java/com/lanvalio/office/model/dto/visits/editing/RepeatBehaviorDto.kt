package com.lanvalio.office.model.dto.visits.editing

import android.os.Parcelable

import java.time.DayOfWeek
import java.time.LocalDate

import kotlinx.parcelize.Parcelize

/**
 * Data class to keep track of data used to edit visits booking
 *
 * @property isRepeating - true indicates that a booked visit is repeating.
 * false indicates a single time booked visit.
 * @property interval - how often, expressed in weeks, visits should repeat.
 * @property endDate - the last date booked visit should repeat.
 * @property days - specific days of week when visits should repeat.
 */
@Parcelize
data class RepeatBehaviorDto(
    var isRepeating: Boolean = false,
    var interval: Int? = 1, // null if user hasn't selected a repeat behavior type
    var endDate: LocalDate? = null, // null if user hasn't provided an end date
    var days: Set<DayOfWeek>? = null // null if user hasn't provided day of week selection
) : Parcelable
