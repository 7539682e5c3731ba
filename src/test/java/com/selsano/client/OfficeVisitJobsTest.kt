package com.selsano.client

import backend.officeVisits
import com.lanvalio.office.ui.UserActivity
import com.selsano.client.mpluscare.R
import org.junit.Test
import org.robolectric.annotation.Config

/** The office's visits: a user's schedule (O10), visit editing (O13), cancelling (O14) and EVV (O15), from the start. */
// A tall screen, so that the editor's rows are all laid out.
@Config(qualifiers = "w411dp-h1400dp")
class OfficeVisitJobsTest : AppStart() {

    private fun text(id: Int) = app.getString(id)

    private fun shows(fragment: String) = shownFragments().any { it.endsWith(".$fragment") }

    private fun tapWhenShown(text: String) {
        waitForText(text)
        tapText(text)
    }

    /** The stand-in's stored visit. */
    private fun visit(id: String) = backend.officeVisits().visits.first { it.id == id }

    /** Opens a visit of the central schedule ([days] from today) in the editor. */
    private fun openVisit(client: String, days: Int = 0) {
        startUnlocked(olivia)
        repeat(days) { tap(R.id.next_day) }
        repeat(-days) { tap(R.id.previous_day) }
        tapWhenShown(client)
        waitUntil("the visit editor") { shows("VisitEditingFragment") && text(R.string.visit_details_action_undo_all) in texts() }
    }

    /** Picks a caregiver in the editor's caregiver search. */
    private fun assignCaregiver(current: String, search: String, name: String) {
        tapWhenShown(current)
        waitUntil("the caregiver search") { shows("CaregiverSearchBottomSheetDialog") }
        type(R.id.search_field, search)
        tapWhenShown(name)
        tapText(text(R.string.action_confirm_changes))
        waitUntil("$name in the editor") { shows("VisitEditingFragment") && !shows("CaregiverSearchBottomSheetDialog") && name in texts() }
    }

    /** Save, then "only this visit" in the recurrence scope. */
    private fun saveThisVisitOnly() {
        tap(R.id.save_btn)
        waitUntil("the recurrence scope") { shows("EditVisitRecurrenceDialog") }
        tapText(text(R.string.action_confirm_changes))
    }

    @Test
    fun o13CaregiverChangeSavedForOneVisit() {
        openVisit("Fiona Family", 1)
        assignCaregiver("Carol Giver", "dan", "Dan Helper")
        saveThisVisitOnly()
        waitUntil("the visit saved") { visit("ov-6201").caregiverId == "cg-1002" }
    }

    @Test
    fun o13OverlapShowsItsWarning() {
        openVisit("George Grant", 2)
        assignCaregiver("Carol Giver", "dan", "Dan Helper")
        saveThisVisitOnly()
        tap(R.id.warning_btn)
        waitUntil("the overlap in the warnings") { shows("WarningsReportFragment") && "Hannah Hill" in texts() }
        tapText("Tap to approve")
        tap(R.id.save)
        waitUntil("the visit saved") { visit("ov-6301").caregiverId == "cg-1002" }
    }

    @Test
    fun o10ClientScheduleAndNewVisit() {
        startUnlocked(olivia)
        tapMenuItem(R.id.fragment_user_search)
        tap(R.id.user_search_mode_client)
        type(R.id.user_search_text, "fiona")
        tapWhenShown("Fiona Family")
        waitUntil("Fiona's record") { top is UserActivity && shows("ProfileFragment") }
        tapMenuItem(R.id.fragment_office_schedule)
        waitUntil("the schedule") { shows("ScheduleFragment") }
        waitForText("Carol Giver")
        tapMenuItem(R.id.new_visit)
        waitUntil("the new visit") { shows("VisitEditingFragment") }
    }
}
