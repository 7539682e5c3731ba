/*
 * Holds one check-in or check-out event for a booking, with optional coordinates, reasons and
 * three validation results. From those results it works out whether the event passed and which
 * error codes were reported.
 */
package com.selsano.client.model.network.requests.booking

import com.selsano.core.model.caregiver.consts.booking.CheckInOutErrorCode
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.selsano.core.model.caregiver.consts.booking.CheckInOutValidationStatus
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class CheckInOutData(
    val bookingId: String,
    val type: CheckInOutType,
    val time: OffsetDateTime = OffsetDateTime.now(),
    var coords: List<Double>? = null,
    var earlyLateReason: String? = null,
    var outOfFenceReason: String? = null,
    var timeValidation: TimeValidation? = null,
    var taskValidation: TaskValidation? = null,
    var locationValidation: LocationValidation? = null,
    @Transient
    var skipWorkManagerQueue: Boolean? = false,
) : Serializable {
    /**
     * A validation passes only when it is present with status success, because a null result
     * compares unequal. For example, if time and location succeed and task is null, a check-in
     * gives true but a check-out gives false.
     */
    val isFullyValidated: Boolean get() {
        val isTimeValidated =
            timeValidation?.status == CheckInOutValidationStatus.success
        val isTaskValidated =
            taskValidation?.status == CheckInOutValidationStatus.success
        val isLocationValidated =
            locationValidation?.status == CheckInOutValidationStatus.success
        return when (type) {
            CheckInOutType.CHECK_IN -> isTimeValidated && isLocationValidated
            CheckInOutType.CHECK_OUT -> isTimeValidated && isTaskValidated && isLocationValidated
        }
    }

    /**
     * Codes come in time, task, location order with nulls dropped, so validations that are all
     * null give an empty list.
     */
    val errorCodes: List<CheckInOutErrorCode> get() = arrayOf(
        timeValidation?.code,
        taskValidation?.code,
        locationValidation?.code,
    ).filterNotNull()
}
