package com.selsano.client

import android.widget.TextView
import backend.PTOState
import com.selsano.client.mpluscare.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Time off and paid time (issue 22): P1–P9, from the caregiver's drawer. */
class TimeOffJobsTest : AppStart() {

    private val material = com.google.android.material.R.id::class

    private fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    private fun pto() = backend.data.area("pto") { PTOState(backend.data) }

    private fun openTimeOff() {
        startUnlocked(carol)
        tapMenuItem(R.id.nav_pto)
        waitForText("Family wedding in Peoria")
    }

    /** The material date picker, in its text input mode, given the date. */
    private fun pickDate(container: Int, date: LocalDate) {
        tap(container)
        tap(com.google.android.material.R.id.mtrl_picker_header_toggle)
        type(com.google.android.material.R.id.mtrl_picker_text_input_date, date.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        tap(com.google.android.material.R.id.confirm_button)
    }

    /** The material time picker, kept at its first time. */
    private fun pickTime(container: Int) {
        tap(container)
        tap(com.google.android.material.R.id.material_timepicker_ok_button)
    }

    private fun typeReason(reason: String) {
        tap(R.id.request_reason_value)
        type(R.id.details_field, reason)
        tap(R.id.save_button)
    }

    @Test
    fun p1ListTogglesAndRefreshes() {
        openTimeOff()
        tap(R.id.paid_time)
        waitUntil("the paid time list") { "Cold last month" in texts() && "Dentist appointment" !in texts() }
        pto().request("pt-8102")!!["requestReason"] = "Cold in November"
        tapMenuItem(R.id.refresh)
        waitForText("Cold in November")
    }

    @Test
    fun p5CancelARequest() {
        openTimeOff()
        tapText("Family wedding in Peoria")
        tap(R.id.cancel_button)
        tapText(text(R.string.cancel_confirmation_action_yes))
        waitUntil("the cancel") { pto().request("ta-8001")!!["status"] == "cancelled" }
        assertEquals("cancelled", pto().request("pt-8101")!!["status"])
    }

    @Test
    fun p8Policy() {
        openTimeOff()
        tap(R.id.create_request_button)
        tap(R.id.paid_time_policy_container)
        waitUntil("the policy") { texts().any { "Ask at least two weeks ahead." in it } }
    }

    @Test
    fun p9CallTheOfficeAboutADecidedRequest() {
        openTimeOff()
        tapText("Dentist appointment")
        tap(R.id.call_office_button)
        waitForText(text(R.string.alert_request_cannot_be_changed_title))
    }
}
