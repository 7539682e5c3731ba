/*
 * Drives the caregiver's time off and paid time screens through AppStart's UI helpers, then checks
 * the screen text or the records in the backend's pto area. openTimeOff signs carol in past the
 * PIN and waits for the list. pickDate, pickTime and typeReason each fill one form field. Tests
 * that change data poll pto() until request ta-8001, pt-8101 or pt-8102, or a new request, shows
 * the change.
 */
package com.selsano.client

import android.widget.TextView
import backend.PTOState
import com.selsano.client.mpluscare.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** Time off and paid time: P1–P9, from the caregiver's drawer. Android's own graphics draw Material's
 * shapes (the time picker took 20 s under Robolectric's legacy Path.op). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimeOffJobsTest : AppStart() {

    private val material = com.google.android.material.R.id::class

    /**
     * Formats a string resource with any given arguments through app.getString, so tests compare
     * against the exact label the UI shows.
     */
    private fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    /**
     * The lambda gives area a PTOState built over backend.data. Tests read and edit its requests
     * directly, without going through the app.
     */
    private fun pto() = backend.data.area("pto") { PTOState(backend.data) }

    private fun openTimeOff() {
        startUnlocked(carol)
        tapMenuItem(R.id.nav_pto)
        // This reason belongs to request ta-8001. Waiting for it means the list has loaded before
        // any test taps a row.
        waitForText("Family wedding in Peoria")
    }

    /** The material date picker, in its text input mode, given the date. */
    private fun pickDate(container: Int, date: LocalDate) {
        tap(container)
        // Switches the picker from its calendar to text input, so the date can be typed instead of
        // navigated to.
        tap(com.google.android.material.R.id.mtrl_picker_header_toggle)
        type(com.google.android.material.R.id.mtrl_picker_text_input_date, date.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        tap(com.google.android.material.R.id.confirm_button)
    }

    /** The material time picker, kept at its first time. */
    private fun pickTime(container: Int) {
        tap(container)
        tap(com.google.android.material.R.id.material_timepicker_ok_button)
    }

    /**
     * An empty reason still reaches the save tap, which p7 needs in order to reach the
     * required-field error.
     */
    private fun typeReason(reason: String) {
        tap(R.id.request_reason_value)
        type(R.id.details_field, reason)
        tap(R.id.save_button)
    }

    @Test
    fun p1ListTogglesAndRefreshes() {
        openTimeOff()
        tap(R.id.paid_time)
        // Both checks are needed: the paid item appearing and the time-off item leaving show that
        // the list was replaced, not added to.
        waitUntil("the paid time list") { "Cold last month" in texts() && "Dentist appointment" !in texts() }
        // This changes the record outside the app, so the new reason only appears if the refresh
        // reloads it from the backend.
        pto().request("pt-8102")!!["requestReason"] = "Cold in November"
        tapMenuItem(R.id.refresh)
        waitForText("Cold in November")
    }

    @Test
    fun p2RequestTimeOff() {
        openTimeOff()
        tap(R.id.create_request_button)
        // Thirty days ahead lies beyond the two-week notice that the policy text asks for.
        val start = LocalDate.now().plusDays(30)
        pickDate(R.id.start_date_container, start)
        pickTime(R.id.start_time_container)
        pickDate(R.id.end_date_container, start.plusDays(1))
        pickTime(R.id.end_time_container)
        tap(R.id.unavailability_type_container)
        tapText(text(R.string.temp_unavailability_reason_type_vacation))
        tap(R.id.save_button)
        typeReason("Trip to see my sister")
        tap(R.id.submit_button)
        waitUntil("the request") { synchronized(backend.data) { pto().requests.any { it["requestReason"] == "Trip to see my sister" } } }
        val created = pto().requests.single { it["requestReason"] == "Trip to see my sister" }
        assertEquals(listOf("unavailability", "pending", "vacation"), listOf(created["kind"], created["status"], created["reasonType"]))
    }

    /** A paid time request sent: pay date, the paid time off balance, the hours and a half, the reason. */
    private fun requestPay(hours: String, reason: String) {
        openTimeOff()
        tap(R.id.paid_time)
        tap(R.id.create_request_button)
        pickDate(R.id.pay_date_container, LocalDate.now().plusDays(10))
        tap(R.id.payroll_balance_container)
        tapText("Paid time off")
        tap(R.id.save_button)
        tap(R.id.amount_to_use_container)
        type(R.id.amount_hours_input, hours)
        // button_30 adds half an hour to the typed hours: "2" is stored as amountRequested 2.5, as
        // p3 checks.
        tap(R.id.button_30)
        tap(R.id.save_button)
        typeReason(reason)
        tap(R.id.submit_button)
    }

    @Test
    fun p3RequestPaidTime() {
        requestPay("2", "Doctor's appointment")
        waitUntil("the pay request") { synchronized(backend.data) { pto().requests.any { it["requestReason"] == "Doctor's appointment" } } }
        val created = pto().requests.single { it["requestReason"] == "Doctor's appointment" }
        assertEquals(listOf("pay", 2.5), listOf(created["kind"], created["amountRequested"]))
    }

    @Test
    fun p3MoreThanTheBalanceIsRefused() {
        requestPay("30", "Long trip")
        // "30" plus the half hour asks for 30.5 hours, more than the balance, so the form stays
        // open with its error.
        waitUntil("the balance error") { texts().any { "more than the available balance" in it } }
        assertTrue(pto().requests.none { it["requestReason"] == "Long trip" })
    }

    @Test
    fun p4EditAPendingRequest() {
        openTimeOff()
        tapText("Family wedding in Peoria")
        typeReason("Family wedding in Springfield")
        // The save inside typeReason closes the reason editor. This second save sends the edited
        // request.
        tap(R.id.save_button)
        waitUntil("the change") { pto().request("ta-8001")!!["requestReason"] == "Family wedding in Springfield" }
    }

    @Test
    fun p5CancelARequest() {
        openTimeOff()
        tapText("Family wedding in Peoria")
        tap(R.id.cancel_button)
        tapText(text(R.string.cancel_confirmation_action_yes))
        waitUntil("the cancel") { pto().request("ta-8001")!!["status"] == "cancelled" }
        // There is no extra wait: the linked pay request pt-8101 must already be cancelled once
        // ta-8001 is.
        assertEquals("cancelled", pto().request("pt-8101")!!["status"])
    }

    @Test
    fun p6LinkedRequest() {
        openTimeOff()
        tapText("Family wedding in Peoria")
        tap(R.id.time_off_container)
        // find may return null while the screen opens, so the safe calls keep the poll going
        // instead of failing.
        waitUntil("the linked pay request") { find<TextView>(R.id.payroll_balance_value)?.text?.toString() == "Paid time off" }
    }

    @Test
    fun p7AReasonLeftEmptyIsRequired() {
        openTimeOff()
        tap(R.id.create_request_button)
        typeReason("")
        waitForText(text(R.string.error_inline_field_required))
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
        // Dentist appointment is an already decided request, so calling the office about it brings
        // up the alert that it cannot be changed.
        waitForText(text(R.string.alert_request_cannot_be_changed_title))
    }
}
