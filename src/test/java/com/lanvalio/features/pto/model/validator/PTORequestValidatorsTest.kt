/*
 * Checks the two PTO validators, which turn a PTOEditingModel into request bodies. Creation
 * returns null when the model is invalid, for example when the reason is blank or the end comes
 * before the start. Update compares the draft with the original and fills only the fields that
 * changed, leaving the others null. Times are converted to UTC with the location's time zone.
 */
package com.lanvalio.features.pto.model.validator

import com.selsano.core.model.caregiver.data.pto.AvailablePayrollBalanceModel
import com.selsano.core.model.caregiver.data.pto.LocationModel
import com.selsano.core.model.caregiver.data.pto.PTOEditingModel
import com.selsano.core.model.caregiver.data.pto.PTOEditingPayModel
import com.selsano.core.model.caregiver.data.pto.PTOEditingTempUnavailabilityModel
import com.selsano.core.model.caregiver.data.pto.PayrollBalanceTypeModel
import com.selsano.core.model.office.consts.TempUnavailabilityType
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PTORequestValidatorsTest {

    /**
     * The New York time zone drives the UTC conversion of the unavailability times.
     */
    private val location = LocationModel("loc", "Office", "America/New_York", "")
    private val payDate = LocalDate.of(2024, 6, 14)

    /**
     * 7 hours 30 minutes, from a balance of 40.
     */
    private fun pay() = PTOEditingPayModel(
        payByDate = payDate,
        availablePayrollBalance = AvailablePayrollBalanceModel("loc", 40.0, PayrollBalanceTypeModel("pto", "PTO")),
        amountToUseHours = 7,
        amountToUseMinutes = 30,
    )

    private fun unavailability() = PTOEditingModel(
        location = location,
        requestReason = "trip",
        tempUnavailability = PTOEditingTempUnavailabilityModel(
            type = TempUnavailabilityType.VACATION,
            startDate = LocalDate.of(2024, 1, 10), endDate = LocalDate.of(2024, 1, 12),
            startTime = LocalTime.of(8, 0), endTime = LocalTime.of(17, 0),
        ),
    )

    @Test
    fun paidTimeCreationBodyHoldsAmountRequestedAndDesiredPayDate() {
        val body = PaidTimeValidator().getValidCreationRequestBody(PTOEditingModel(location = location, requestReason = "r", payInfo = pay()))!!

        // 7 + 30/60 = 7.5 hours.
        assertEquals(7.5f, body.payRequest.amountRequested)
        // The pay date is sent as an ISO local date.
        assertEquals("2024-06-14", body.payRequest.desiredPayDate)
        assertEquals("pto", body.payRequest.payrollBalanceType.id)
        // A reason of only whitespace makes the body null.
        assertNull(PaidTimeValidator().getValidCreationRequestBody(PTOEditingModel(location = location, requestReason = " ", payInfo = pay())))
    }

    @Test
    fun paidTimeUpdateBodySendsOnlyWhatChanged() {
        val original = PTOEditingModel(location = location, requestReason = "r", payInfo = pay())
        // The reason changes, and the minutes drop to 15.
        val draft = original.copy(requestReason = "new", payInfo = pay().copy(amountToUseMinutes = 15))

        val body = PaidTimeValidator().getValidUpdateRequestBody(draft, original)!!
        assertEquals("new", body.requestReason)
        // 7 + 15/60 = 7.25 hours.
        assertEquals(7.25f, body.payRequest!!.amountRequested)

        val unchangedPay = PaidTimeValidator().getValidUpdateRequestBody(original.copy(requestReason = "new"), original)!!
        // With only the reason changed, the pay part is left out of the update.
        assertNull(unchangedPay.payRequest)
    }

    @Test
    fun tempUnavailabilityBodiesCarryReasonTypeAndUtcDates() {
        val model = unavailability()

        val body = TempUnavailabilityValidator().getValidCreationRequestBody(model)!!
        assertEquals("vacation", body.reasonType)
        // New York is UTC-5 in January, so 08:00 local becomes 13:00Z, written with milliseconds.
        assertEquals("2024-01-10T13:00:00.000Z", body.startDate)
        // 17:00 local on the end date becomes 22:00Z.
        assertEquals("2024-01-12T22:00:00.000Z", body.endDate)
        // The model has no pay info, so there is no pay request.
        assertNull(body.payRequest)

        val draft = model.copy(tempUnavailability = model.tempUnavailability.copy(type = TempUnavailabilityType.SICK_TIME))
        val update = TempUnavailabilityValidator().getValidUpdateRequestBody(draft, model)!!
        // SICK_TIME is sent as "sickTime", and VACATION as "vacation".
        assertEquals("sickTime", update.reasonType)
        // Only the type changed, so the unchanged dates and reason are null in the update.
        assertNull(update.startDate)
        assertNull(update.requestReason)
    }

    @Test
    fun tempUnavailabilityEndingBeforeItStartsIsInvalid() {
        val model = unavailability()
        // The end day is moved to the day before the start.
        val reversed = model.copy(tempUnavailability = model.tempUnavailability.copy(endDate = LocalDate.of(2024, 1, 9)))

        assertEquals(ValidationStatus.Invalid, TempUnavailabilityValidator().validate(reversed))
        assertNull(TempUnavailabilityValidator().getValidCreationRequestBody(reversed))
    }
}
