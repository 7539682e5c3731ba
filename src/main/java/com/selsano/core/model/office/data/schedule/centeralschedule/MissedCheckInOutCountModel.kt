/*
 * Value object of three integer counts; nothing checks that they are non-negative or agree with
 * each other.
 */
package com.selsano.core.model.office.data.schedule.centeralschedule

data class MissedCheckInOutCountModel(
    val checkIn: Int,
    val checkOut: Int,
    val totalVisits: Int,
)
