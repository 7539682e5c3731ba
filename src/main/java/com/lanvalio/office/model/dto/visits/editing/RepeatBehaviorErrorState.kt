package com.lanvalio.office.model.dto.visits.editing

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Data class to keep track of the error state of the RepeatBehaviorDto
 *
 * @property intervalError - indicates whether the user has not selected an interval before booking
 * visits, or selected to repeat
 * @property dateError - indicates whether the date provided is valid. I.e. whether it is before
 * the starting date of the booking visits
 */
@Parcelize
data class RepeatBehaviorErrorState(
    var intervalError: Boolean = false,
    var dateError: Boolean = false
) : Parcelable
