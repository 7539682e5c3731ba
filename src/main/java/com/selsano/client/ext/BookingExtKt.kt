/*
 * Extensions that derive status and display data from a Booking. They cover client details, visit
 * progress from check-in and check-out results, the shift's position in a continuous series,
 * outstanding signatures and the start time in the device zone. Each one reads only the booking's
 * own fields and keeps no state.
 */
package com.selsano.client.ext

import com.selsano.client.model.dto.booking.BookingState
import com.selsano.core.model.caregiver.consts.visit.ShiftType
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.landing.BookingClientInformation
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Joins cfn and cln with a space and uses an empty string when there is no address. A new object
 * is built on every access.
 */
val Booking.clientInformation: BookingClientInformation
    get() = BookingClientInformation(
        "$cfn $cln",
        address?.formatted ?: "",
        bookingType
    )

/**
 * Check-out outranks check-in, so a successful check-out gives CHECKED_OUT whatever the check-in
 * shows. A null or failed result counts as not done.
 */
fun Booking.determineBookingState(): BookingState {
    return if (checkOut?.success == true) {
        BookingState.CHECKED_OUT
    } else if (checkIn?.success == true) {
        BookingState.CHECKED_IN
    } else {
        BookingState.NOT_STARTED
    }
}

/**
 * Forward only gives BEGINNING, both flags give MIDDLE, and backward only gives END. Missing
 * continuous data or neither flag gives SINGLE.
 */
fun Booking.getShiftTypeForBooking(): ShiftType {
    val continuous = this.continuous
    return if (continuous == null) {
        ShiftType.SINGLE

    } else if (continuous.forward && !continuous.backward) {
        ShiftType.BEGINNING

    } else if (continuous.forward && continuous.backward) {
        ShiftType.MIDDLE

    } else if (!continuous.forward && continuous.backward) {
        ShiftType.END

    } else {
        ShiftType.SINGLE
    }
}

/**
 * True when either party's signature is required but absent. A signature that is not required
 * never counts as missing.
 */
fun Booking.isMissingSignatures(): Boolean {
    val isVisitMissingCgSignature =
        requiresCaregiverSignature && !hasCaregiverSignature
    val isVisitMissingClSignature =
        requiresClientSignature && !hasClientSignature
    return isVisitMissingCgSignature || isVisitMissingClSignature
}

/**
 * Keeps the same instant but shows it in the device's current zone. For example, 14:00Z reads as
 * 09:00-05:00 in a UTC-5 zone.
 */
fun Booking.getStartTimeInDeviceTimezone(): ZonedDateTime {
    val deviceZoneId = ZoneId.systemDefault()
    val deviceZoneBookingTime = bookingTimes.startDate.atZoneSameInstant(deviceZoneId)
    return deviceZoneBookingTime
}
