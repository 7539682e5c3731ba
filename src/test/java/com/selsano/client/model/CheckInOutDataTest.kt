/*
 * Checks that CheckInOutData gathers error codes from its time, task and location validations in
 * that order, skipping a validation whose code is null. It also checks that any error leaves the
 * data not fully validated.
 */
package com.selsano.client.model

import com.selsano.client.model.network.requests.booking.CheckInOutData
import com.selsano.client.model.network.requests.booking.LocationValidation
import com.selsano.client.model.network.requests.booking.TaskValidation
import com.selsano.client.model.network.requests.booking.TimeValidation
import com.selsano.core.model.caregiver.consts.booking.CheckInOutErrorCode
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.selsano.core.model.caregiver.consts.booking.CheckInOutValidationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CheckInOutDataTest {

    @Test
    fun errorCodesListTimeTaskLocationAndDropMissingOnes() {
        // The task validation succeeds with no code, 3 of 3 tasks done. So only the time and
        // location codes are expected, with time first.
        val data = CheckInOutData(
            bookingId = "b1",
            type = CheckInOutType.CHECK_OUT,
            timeValidation = TimeValidation(CheckInOutValidationStatus.error, CheckInOutErrorCode.CHECKOUT_BEFORE_START),
            taskValidation = TaskValidation(CheckInOutValidationStatus.success, null, 3, 3),
            locationValidation = LocationValidation(CheckInOutValidationStatus.error, CheckInOutErrorCode.CHECKOUT_OUT_OF_FENCE, false),
        )
        assertEquals(
            listOf(CheckInOutErrorCode.CHECKOUT_BEFORE_START, CheckInOutErrorCode.CHECKOUT_OUT_OF_FENCE),
            data.errorCodes
        )
        assertFalse(data.isFullyValidated)
    }
}
