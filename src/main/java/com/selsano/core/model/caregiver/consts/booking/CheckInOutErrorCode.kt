/*
 * Reasons a check-in or check-out is rejected: timing buffers, unfinished tasks, GPS, coordinates
 * or geofence.
 */
package com.selsano.core.model.caregiver.consts.booking

enum class CheckInOutErrorCode {
    CHECKIN_OUTSIDE_BUFFER,
    CHECKOUT_OUTSIDE_BUFFER,
    CHECKIN_AFTER_FINISH,
    CHECKOUT_BEFORE_START,
    TASKS_INCOMPLETE,
    TASKS_INCOMPLETE_B2B,
    PHONE_GPS_DISABLED,
    INVALID_COORDS,
    CHECKIN_OUT_OF_FENCE,
    CHECKOUT_OUT_OF_FENCE,
}
