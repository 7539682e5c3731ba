package com.selsano.client

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.CaregiverSchedule
import com.selsano.client.mpluscare.R
import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The caregiver's visits calendar, open visits and the answers to them, the vacation request,
 * self-scheduling and authorized hours (C22–C29), from the start, against the stand-in (seed keys
 * caregiverSchedule and, for Carol's own visits, caregiverVisits). Android's own graphics draw Material's
 * shapes (Robolectric's legacy Path.op took minutes).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaregiverScheduleJobsTest : AppStart() {

    private fun openCalendar() {
        startUnlocked(carol)
        tapMenuItem(R.id.nav_visits)
        waitUntil("the visits calendar") { find<View>(R.id.visit_tab_container) != null }
    }

    /** The texts of the page's visits, scrolled through from the top as a user does, up to [until]. */
    private fun listed(until: String? = null): Set<String> {
        val list = find<RecyclerView>(R.id.visits_list) ?: return emptySet()
        val seen = LinkedHashSet<String>()
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            settle()
            seen += texts()
            if (until in seen) break
        }
        return seen
    }

    /** Opens the calendar's tab and scrolls its list to [shows]. */
    private fun openTab(tab: Int, shows: String) {
        tap(tab)
        waitUntil("\"$shows\" listed") { shows in listed(until = shows) }
    }

    /** Picks a date in the date picker that tapping the field opens, as the user sets it. */
    private fun pickDate(field: Int, date: LocalDate) {
        tap(field)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun pickTime(field: Int, time: LocalTime) {
        tap(field)
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(time.hour, time.minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun c22MyVisitsCalendar() {
        openCalendar()
        waitUntil("Carol's visits listed") { "George Grant" in listed(until = "George Grant") }
        tapText("George Grant")
        waitForText("305 Maple Avenue, Springfield, IL 62704")
        tapMenuItem(R.id.nav_clients)
        waitUntil("the clients' title") { title() == text(R.string.fragment_my_clients) }
    }

    @Test
    fun c23OpenVisitsAndFilter() {
        openCalendar()
        openTab(R.id.open_visits_btn, "Temporary cover for Hannah")
        val shown = listed()
        assertTrue("Companion morning with George" in shown)
        // Applied, declined and filled jobs are not open to this caregiver.
        assertFalse(listOf("Evening meal help for George", "Weekend respite for Hannah", "Night watch for Fiona").any { it in shown })
        tap(R.id.filters_fab)
        tapText(app.getString(R.string.visit_calendar_filter_temp_description))
        tap(R.id.dismiss)
        waitUntil("temporary visits filtered out") { listed().let { "Temporary cover for Hannah" !in it && "Companion morning with George" in it } }
    }

    @Test
    fun c24AppliedAndDeclinedVisits() {
        openCalendar()
        openTab(R.id.applied_btn, "Evening meal help for George")
        assertFalse("Weekend respite for Hannah" in listed())
        openTab(R.id.declined_btn, "Weekend respite for Hannah")
        assertFalse("Evening meal help for George" in listed())
    }

    @Test
    fun c24AppliedFourWeeksAgoIsNotZeroMonths() {
        val schedule = backend.data.area<CaregiverSchedule>("caregiverSchedule") { error("no schedule area") }
        @Suppress("UNCHECKED_CAST")
        val applied = schedule.responses.first { it["value"] == "apply" } as MutableMap<String, Any?>
        // 28 days back: four weeks, and in most months not yet a calendar month.
        applied["at"] = schedule.at(schedule.today.minusDays(28), LocalTime.NOON)
        openCalendar()
        openTab(R.id.applied_btn, "Evening meal help for George")
        assertFalse(app.getString(R.string.visit_details_applied_x_months_ago, 0) in listed())
    }

    @Test
    fun c25OpenVisitDetails() {
        openCalendar()
        openTab(R.id.open_visits_btn, "Companion morning with George")
        tapText("Companion morning with George")
        waitForText("305 Maple Avenue, Springfield, IL 62704")
        assertTrue(texts().any { "A walk in the park" in it })
    }

    @Test
    fun c26ApplyForAnOpenVisit() {
        applyForGeorgesMorning()
        waitForText(app.getString(R.string.visit_details_done), timeoutMs = 15_000)
        tap(R.id.left_button)
        // Reloaded from the server, the answer moved the visit from the open list to the applied one.
        tapMenuItem(R.id.refresh)
        openTab(R.id.applied_btn, "Companion morning with George")
    }

    @Test
    fun c26DeclineAnOpenVisitWithItsReason() {
        openCalendar()
        openTab(R.id.open_visits_btn, "Temporary cover for Hannah")
        tapText("Temporary cover for Hannah")
        waitForText("18 Cedar Court, Chatham, IL 62629")
        tap(R.id.right_button)
        tapText("Another reason")
        type(R.id.decline_explanation_field, "A family event that day")
        tap(R.id.right_button)
        waitForText(app.getString(R.string.visit_details_done), timeoutMs = 15_000)
        tap(R.id.left_button)
        tapMenuItem(R.id.refresh)
        openTab(R.id.declined_btn, "Temporary cover for Hannah")
    }

    @Test
    fun c26ApplyAnsweredWhileTheUserIsAway() {
        applyForGeorgesMorning()
        // The user leaves the app while the application is sent and comes back once it is answered.
        sendToBackground()
        val schedule = backend.data.area<CaregiverSchedule>("caregiverSchedule") { error("no schedule area") }
        waitUntil("the application stored") { synchronized(backend.data) { schedule.responses.any { it["job"] == "job-7001" } } }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        bringToForeground()
        unlock()
        waitForText(app.getString(R.string.visit_details_done))
    }

    /** Opens George's open morning visit and sends the application from its sheet. */
    private fun applyForGeorgesMorning() {
        openCalendar()
        openTab(R.id.open_visits_btn, "Companion morning with George")
        tapText("Companion morning with George")
        waitForText("305 Maple Avenue, Springfield, IL 62704")
        tap(R.id.left_button)
        waitForText(app.getString(R.string.visit_details_apply))
        tap(R.id.left_button)
    }

    /** An agency without paid time off: the calendar's menu offers the vacation request. */
    private fun openVacationRequest() {
        @Suppress("UNCHECKED_CAST")
        val organization = backend.data.organization("acme")!!.json as MutableMap<String, Any?>
        organization["isNewCaregiverPaidTimeOffEnabled"] = false
        organization["isNewCaregiverTempUnavailabilityEnabled"] = false
        openCalendar()
        tapMenuItem(R.id.vacation_request)
        waitUntil("the vacation request") { find<View>(R.id.vacation_reason_field) != null }
    }

    @Test
    fun c27VacationRequest() {
        openVacationRequest()
        val start = LocalDate.now().plusDays(7)
        pickDate(R.id.vacation_start_date_field, start)
        pickTime(R.id.vacation_start_time_field, LocalTime.of(8, 0))
        pickDate(R.id.vacation_end_date_field, start.plusDays(2))
        pickTime(R.id.vacation_end_time_field, LocalTime.of(18, 0))
        type(R.id.vacation_reason_field, "Family wedding")
        tap(R.id.submit_vacation_request_button)
        tapText(app.getString(R.string.okay_short))
        waitForText(app.getString(R.string.vacation_request_received))
        val stored = backend.data.area<CaregiverSchedule>("caregiverSchedule") { error("no schedule area") }.vacationRequests.single()
        assertEquals("Family wedding", stored["reason"])
        assertEquals(start.plusDays(2).atTime(18, 0), stored["end"])
    }

    @Test
    fun c27VacationRequestEndingBeforeItStarts() {
        openVacationRequest()
        val start = LocalDate.now().plusDays(7)
        pickDate(R.id.vacation_start_date_field, start)
        pickTime(R.id.vacation_start_time_field, LocalTime.of(8, 0))
        pickDate(R.id.vacation_end_date_field, start.minusDays(1))
        pickTime(R.id.vacation_end_time_field, LocalTime.of(18, 0))
        type(R.id.vacation_reason_field, "Family wedding")
        tap(R.id.submit_vacation_request_button)
        assertEquals(app.getString(R.string.end_time_before_start_time), toast())
    }

    /** The home screen's self-schedule button (Carol may schedule Hannah, Fiona and George). */
    private fun openSelfSchedule() {
        startUnlocked(carol)
        tap(R.id.landing_self_schedule_button)
        waitForText("Hannah Hill")
        waitForText("Respite care services")
    }

    /** A visit two weeks ahead (a week with none yet), from 9:00 to [end]. */
    private fun scheduleVisit(end: LocalTime) {
        pickDate(R.id.self_schedule_date_box, LocalDate.now().plusDays(14))
        pickTime(R.id.self_schedule_start_time_container, LocalTime.of(9, 0))
        pickTime(R.id.self_schedule_end_time_container, end)
        tap(R.id.self_schedule_confirm_button)
    }

    @Test
    fun c28SelfScheduleAVisit() {
        openSelfSchedule()
        scheduleVisit(LocalTime.of(12, 0))
        waitUntil("the new visit's screen") { shownFragments().any { it.contains(".booking.") } }
        waitForText("Hannah Hill")
    }

    @Test
    fun c28SelfScheduledVisitPastTheAuthorizedHours() {
        openSelfSchedule()
        // Five hours a week are authorized for Hannah's respite care: eight are three too many.
        scheduleVisit(LocalTime.of(17, 0))
        waitForText(app.getString(R.string.self_schedule_auth_card_error_amount, "3 hours"))
        assertTrue(app.getString(R.string.self_schedule_auth_title_warning) in texts())
    }

    @Test
    fun c29AuthorizedHours() {
        openSelfSchedule()
        tap(R.id.self_schedule_view_auth_button)
        waitForText("5 hours")
        assertTrue("Respite care" in texts())
    }
}
