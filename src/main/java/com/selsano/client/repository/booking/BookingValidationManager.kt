/*
 * Checks whether a booking may be checked in or out now and reports the result once per path
 * through a callback. validateBooking fills a fresh CheckInOutData in a fixed order: the time
 * window first, then early or late timing, then task completion (check-out only), then location.
 * Hard failures become error statuses on the data. Softer issues such as early, late or
 * out-of-fence are added to the reasons list instead. The location step is skipped when the
 * booking disables GPS tracking, and otherwise finishes inside the geofence lookup's lambda, where
 * every branch ends by calling the callback.
 */
package com.selsano.client.repository.booking

import com.selsano.client.interactor.LocationInteractor
import com.selsano.client.model.dto.booking.CheckInOutLateThresholds
import com.selsano.client.model.network.requests.booking.CheckInOutData
import com.selsano.client.model.network.requests.booking.LocationValidation
import com.selsano.client.model.network.requests.booking.TaskValidation
import com.selsano.client.model.network.requests.booking.TimeValidation
import com.selsano.core.model.caregiver.consts.booking.CheckInOutErrorCode
import com.selsano.core.model.caregiver.consts.booking.CheckInOutReason
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.selsano.core.model.caregiver.consts.booking.CheckInOutValidationStatus
import com.selsano.core.model.caregiver.network.booking.Booking
import com.lanvalio.core.analytics.log.Log
import core.common.SystemLogsProvider
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Keeps no state between calls; each validateBooking call builds its own data object and reasons
 * list, and the repository is only read during the check-out task check.
 */
class BookingValidationManager(
    private val offlineBookingRepository: OfflineBookingRepository,
    private val systemLogsProvider: SystemLogsProvider
) {
    private val TAG = "BookingValidationManager"

    /**
     * Validates a booking.
     * Check that we are in fence and nearby the booking time.
     * Check if the check-in or check-out is late.
     * Check if the check-in or check-out is early.
     */
    fun validateBooking(
        booking: Booking?,
        type: CheckInOutType,
        callback: (data: CheckInOutData?, reasons: List<CheckInOutReason>) -> Unit
    ) {
        // A null booking still triggers the callback, with no data and an empty reasons list, so
        // callers always hear back.
        if (booking == null) {
            callback(null, listOf())
            return
        }
        //Prerequisites
        val formatter = DateTimeFormatter.ISO_ZONED_DATE_TIME
        // data.time is the instant that every time check below compares against, and it is also
        // the timestamp written to the log.
        val data = CheckInOutData(booking.id, type)
        val reasons = mutableListOf<CheckInOutReason>()

        // A hard time error wins over timing reasons: when one is returned, the early/late check
        // is never run, so no EARLY or LATE reason is added.
        val timeError = checkForBookingTimeErrors(booking, type, data.time)
        data.timeValidation = if (timeError != null) {
            TimeValidation(
                status = CheckInOutValidationStatus.error,
                code = timeError
            )
        } else {
            //If due to early or late... add to reasons list
            val earlyLateReason = isEarlyLateReasonRequired(booking, type, data.time)
            // When a reason applies, timeValidation is left null rather than success. Example:
            // start 09:00, end 10:00, late threshold 5, check-in at 09:20 passes the window check
            // but yields LATE and a null time validation.
            if (earlyLateReason != null) {
                reasons.add(earlyLateReason)
                null
            } else {
                TimeValidation(
                    status = CheckInOutValidationStatus.success,
                    code = null
                )
            }
        }
        //Task Validation
        data.taskValidation = bookingTaskValidation(type, booking)

        //Skip GPS Tracking
        if (booking.disableGPSTracking) {
            data.locationValidation = LocationValidation(
                status = CheckInOutValidationStatus.success,
                code = null,
                inFence = null
            )

            callback(data, reasons)
            return
        }

        //Location Validation
        val locationInteractor = LocationInteractor()
        // The remaining steps and the callback run from inside this lambda, so results arrive
        // whenever the geofence lookup reports back.
        locationInteractor.isWithinBookingGeofence(booking) { location, inFence, gpsEnabled ->
            if (location == null) {
                // Without a fix, a phone whose GPS is off gets PHONE_GPS_DISABLED; otherwise the
                // missing fix is reported as INVALID_COORDS.
                val error = if (gpsEnabled) {
                    CheckInOutErrorCode.INVALID_COORDS
                } else {
                    CheckInOutErrorCode.PHONE_GPS_DISABLED
                }
                data.locationValidation = LocationValidation(
                    status = CheckInOutValidationStatus.error,
                    code = error,
                    inFence = inFence
                )

                callback(data, reasons)
                return@isWithinBookingGeofence
            }
            // Stored longitude first, then latitude.
            data.coords = listOf(
                location.longitude,
                location.latitude
            )

            // Both timestamps are printed in the device zone, so the gap between the check time
            // and the age of the fix can be read directly.
            Log.i(TAG,
                """
                Location Acquired for $type
                coordinates: [long = ${location.longitude}, lat = ${location.latitude}]
                $type timestamp = ${formatter.format(data.time.atZoneSameInstant(ZoneId.systemDefault()))}
                location timestamp = ${ formatter.format(Instant.ofEpochMilli(location.time).atZone(ZoneId.systemDefault())) }
                accuracy = ${location.accuracy}
            """.trimIndent() + "\n" + systemLogsProvider.getUsefulSystemLogs())


            val requireLocation = when (type) {
                // Both flags are read from checkOutRequirements, including the one for check-in.
                CheckInOutType.CHECK_IN -> booking.checkOutRequirements.requireLocationOnCheckin
                CheckInOutType.CHECK_OUT -> booking.checkOutRequirements.requireLocationOnCheckout
            }


            // This fails the check only when inFence is false and the booking requires location
            // for this type.
            if ((inFence == false) && requireLocation) {
                val error = when(type) {
                    CheckInOutType.CHECK_IN -> CheckInOutErrorCode.CHECKIN_OUT_OF_FENCE
                    CheckInOutType.CHECK_OUT -> CheckInOutErrorCode.CHECKOUT_OUT_OF_FENCE
                }
                data.locationValidation = LocationValidation(
                    status = CheckInOutValidationStatus.error,
                    code = error,
                    inFence = inFence
                )

                callback(data, reasons)
                return@isWithinBookingGeofence
            } else if (inFence == false) {
                reasons.add(CheckInOutReason.OUT_OF_FENCE)
                callback(data, reasons)
                return@isWithinBookingGeofence
            } else {
                // inFence here is true or null, so an unknown fence result is treated as success.
                data.locationValidation = LocationValidation(
                    status = CheckInOutValidationStatus.success,
                    code = null,
                    inFence = inFence
                )
            }

            callback(data, reasons)
        }
    }

    /**
     * Validates if the Booking Tasks are Complete.
     * Includes checks for back to back booked.
     */
    private fun bookingTaskValidation(
        type: CheckInOutType,
        booking: Booking
    ): TaskValidation? {
        // Tasks are only judged at check-out; a check-in always gets a null task validation.
        return if (type == CheckInOutType.CHECK_OUT) {
            val taskError = checkForBookingTaskErrors(booking)
            if (taskError != null) {
                TaskValidation(
                    status = CheckInOutValidationStatus.error,
                    code = taskError,
                    tasksTotalCount = booking.totalBookingTasks,
                    tasksCompletedCount = booking.completedBookingTasks
                )
            } else {
                // taskError is null here, so the success result carries no code but still reports
                // both task counts.
                TaskValidation(
                    status = CheckInOutValidationStatus.success,
                    code = taskError,
                    tasksTotalCount = booking.totalBookingTasks,
                    tasksCompletedCount = booking.completedBookingTasks
                )
            }
        } else {
            null
        }
    }

    /**
     * Checks for booking time errors for visits.
     */
    private fun checkForBookingTimeErrors(
        booking: Booking,
        type: CheckInOutType,
        time: OffsetDateTime
    ) : CheckInOutErrorCode? {
        // Check-in is allowed from startDate minus checkInBuffer minutes up to endDate. Check-out
        // is allowed from startDate up to endDate plus checkOutBuffer. Example: start 09:00, end
        // 10:00, buffer 15. A check-in at 08:40 gives CHECKIN_OUTSIDE_BUFFER and one at 10:05
        // gives CHECKIN_AFTER_FINISH. Bounds are exclusive, so exactly 08:45 passes.
        val startDate = booking.bookingTimes.startDate
        val endDate = booking.bookingTimes.endDate

        when (type) {
            CheckInOutType.CHECK_IN -> {
                val rangeStart = startDate.minusMinutes(booking.checkInBuffer.toLong())
                if (time.isBefore(rangeStart)) {
                    return CheckInOutErrorCode.CHECKIN_OUTSIDE_BUFFER
                } else if (time.isAfter(endDate)) {
                    return CheckInOutErrorCode.CHECKIN_AFTER_FINISH
                }
            }
            CheckInOutType.CHECK_OUT -> {
                val rangeEnd = endDate.plusMinutes(booking.checkOutBuffer.toLong())
                if (time.isBefore(startDate)) {
                    return CheckInOutErrorCode.CHECKOUT_BEFORE_START
                } else if (time.isAfter(rangeEnd)) {
                    return CheckInOutErrorCode.CHECKOUT_OUTSIDE_BUFFER
                }
            }
        }
        return null
    }

    /**
     * Checks if the booking is late or early.
     */
    private fun isEarlyLateReasonRequired(
        booking: Booking?,
        type: CheckInOutType,
        time: OffsetDateTime
    ): CheckInOutReason? {
        val thresholds = setUpThresholds(booking)
        // Shadows the nullable parameter with a non-null value; a null booking yields no reason.
        val booking = booking?: return null

        val bookingTimes = booking.bookingTimes ?: return null
        when(type) {
            CheckInOutType.CHECK_IN -> {
                // Example: start 09:00, early threshold 10, late threshold 5. Before 08:50 gives
                // EARLY, after 09:05 gives LATE, and anything between, the ends included, gives no
                // reason. Check-out applies the same rule around endDate.
                val rangeEarly = bookingTimes.startDate.minusMinutes((thresholds.checkInEarly))
                val rangeLate = bookingTimes.startDate.plusMinutes((thresholds.checkInLate))
                return if (time.isBefore(rangeEarly)) {
                    CheckInOutReason.EARLY
                } else if (time.isAfter(rangeLate)) {
                    CheckInOutReason.LATE
                } else {
                    null
                }
            }
            CheckInOutType.CHECK_OUT -> {
                val rangeEarly = bookingTimes.endDate.minusMinutes((thresholds.checkOutEarly))
                val rangeLate = bookingTimes.endDate.plusMinutes((thresholds.checkOutLate))
                return if (time.isBefore(rangeEarly)) {
                    CheckInOutReason.EARLY
                } else if (time.isAfter(rangeLate)) {
                    CheckInOutReason.LATE
                } else {
                    null
                }
            }
        }
    }

    /**
     * Checks if all the booking tasks have been completed. Includes back to back booking set tasks.
     */
    private fun checkForBookingTaskErrors(booking: Booking) : CheckInOutErrorCode? {
        // Task errors are only possible when the booking requires completed tasks on checkout;
        // otherwise this always returns null.
        val requireCompleteTasks = booking.checkOutRequirements.requireCompletedTasksOnCheckout
        if (requireCompleteTasks) {
            // The booking's own tasks are checked first, so its shortfall is reported as
            // TASKS_INCOMPLETE before the back-to-back set is looked at.
            if (booking.completedBookingTasks < booking.totalBookingTasks) {
                return CheckInOutErrorCode.TASKS_INCOMPLETE
            } else {
                val continuous = booking.continuous
                if (continuous != null) {
                    // The expected sibling count is the set size minus this booking. Finding fewer
                    // only logs a warning, and the check continues with whatever was found.
                    val otherB2BVisits = offlineBookingRepository.getOtherBookingsInBackToBackSet(booking)
                    if (otherB2BVisits.size < (continuous.bookingIds.size - 1)) {
                        Log.w(TAG, "Attempted to find other bookings related to ${booking.id} but found less than expected")
                    }
                    // Sums tasks across the siblings only. Example: siblings at 3/4 and 2/2 total
                    // 5/6, giving TASKS_INCOMPLETE_B2B. With no siblings found, 0 < 0 is false and
                    // the check passes.
                    var completedTasks = 0
                    var totalTasks = 0
                    otherB2BVisits.forEach{
                        completedTasks += it.completedBookingTasks
                        totalTasks += it.totalBookingTasks
                    }
                    if (completedTasks < totalTasks) {
                        return CheckInOutErrorCode.TASKS_INCOMPLETE_B2B
                    }
                }
            }
        }
        return null
    }

    /**
     * Sets the thresholds for the booking early or late check in or out.
     */
    private fun setUpThresholds(
        booking: Booking?
    ): CheckInOutLateThresholds {
        // A null booking keeps the defaults of CheckInOutLateThresholds; otherwise all four
        // thresholds are copied from the booking.
        val thresholds = CheckInOutLateThresholds()
        if (booking == null) {
            return thresholds
        }
        thresholds.checkOutLate = booking.checkOutLateThreshold
        thresholds.checkOutEarly = booking.checkOutEarlyThreshold
        thresholds.checkInLate = booking.checkInLateThreshold
        thresholds.checkInEarly = booking.checkInEarlyThreshold
        return thresholds
    }
}
