/*
 * Robolectric tests that drive the office side of the app from an unlocked start and check what it
 * shows. Each test starts the app as an office user and moves through tabs and screens with
 * helpers from AppStart such as tap, type and waitUntil. It then asserts on the shown texts, the
 * top activity, the shown fragments or the records held by the backend. The private helpers bundle
 * repeated paths: opening a user record through search, moving the central schedule to the next
 * day, filtering, picking an hour, answering lead questions and tapping profile tools. Some tests
 * change backend data first, or while the app runs, so that the app must read the new values. The
 * class is tall so that lists lay out fully, and one test overrides that with a short screen.
 */
package com.selsano.client

import android.content.Intent
import backend.officeUsers
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvalio.office.ui.OfficeAppActivity
import com.lanvalio.office.ui.UserActivity
import com.selsano.client.mpluscare.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The office side: shell, central schedule, search, user record, leads, profiles,
 * contacts, forms, notes and attributes (O1–O5, O7–O9, O12, O16), from the start against the stand-in.
 */
// A tall screen, so that a day's visits and a form's questions are all laid out.
@Config(qualifiers = "w411dp-h1400dp")
class OfficeJobsTest : AppStart() {

    /**
     * Matches by class-name suffix with a leading dot, so "com.x.ProfileFragment" matches
     * "ProfileFragment" but "com.x.MyProfileFragment" does not.
     */
    private fun shows(fragment: String) = shownFragments().any { it.endsWith(".$fragment") }

    /** Searches [mode]'s users for [text] and opens the one named [name]: the user record. */
    private fun openUser(mode: Int, text: String, name: String) {
        // Every caller starts a fresh unlocked session, and mode is the view id of a search tab
        // (caregiver, client or lead).
        startUnlocked(olivia)
        tapMenuItem(R.id.fragment_user_search)
        tap(mode)
        type(R.id.user_search_text, text)
        tapWhenShown(name)
        // The record counts as open only when both hold: the user activity is on top and its
        // profile fragment is shown.
        waitUntil("$name's record") { top is UserActivity && shows("ProfileFragment") }
    }

    /**
     * The central schedule's next day: Fiona with Carol, Hannah with Dan (today's list, from any
     * hour, has George, an open visit or no Dan).
     */
    private fun tomorrow() {
        // The next-day tap is made only once the loading indicator has left the view tree, that is
        // once find returns null.
        waitUntil("today's visits") { find<View>(R.id.top_loading_indicator) == null }
        tap(R.id.next_day)
        waitUntil("tomorrow's visits") {
            // Presence and absence are checked together, so a list that still holds any of today's
            // visits, or shows the no-applicants label, keeps the wait polling.
            texts().let { "Hannah Hill" in it && "Dan Helper" in it && "George Grant" !in it && text(R.string.visit_card_label_no_applicants) !in it }
        }
    }

    @Test
    fun o1OfficeShellTabs() {
        startUnlocked(olivia)
        assertTrue(top is OfficeAppActivity)
        waitUntil("the central schedule") { shows("CentralScheduleFragment") }
        val tabs = top.findViewById<BottomNavigationView>(R.id.office_bottom_navigation_view)
        // A badge that was never created gives null, and null is not 1, so the wait keeps polling
        // rather than failing.
        waitUntil("the inbox badge") { tabs.getBadge(R.id.fragment_central_messages)?.number == 1 }
        tapMenuItem(R.id.fragment_user_search)
        waitUntil("the search") { shows("UserSearchFragment") }
        tapMenuItem(R.id.fragment_central_messages)
        waitUntil("the inbox") { shows("CentralMessagesFragment") }
        assertEquals(text(R.string.central_messages_title), title())
        tapMenuItem(R.id.fragment_office_settings)
        waitUntil("the settings") { shows("SettingsFragment") }
        // The bottom tabs must still be visible on the settings tab.
        assertTrue(tabs.isShown)
        tapMenuItem(R.id.fragment_central_schedule)
        waitUntil("the central schedule") { shows("CentralScheduleFragment") }
    }

    @Test
    fun o2CentralScheduleDaysAndMissedChecks() {
        startUnlocked(olivia)
        tomorrow()
        // Counting from tomorrow, a move of -2 days lands on yesterday, where visits have missed
        // or late checks.
        scheduleMove(LocalDate.now().plusDays(1), -2)
        waitForText("Fiona Family")
        tap(R.id.missing_container)
        // The missing container narrows the list to missed check-ins and check-outs, so one visit
        // stays and another goes.
        waitUntil("the missed check-ins and check-outs") { "Hannah Hill" in texts() && "Fiona Family" !in texts() }
    }

    /** Applies the central schedule's filter [option] (a status, or a missed check-in or check-out). */
    private fun filterBy(option: Int) {
        tap(R.id.filter_btn)
        // The option is a string resource id, resolved to its text so that the tap matches the
        // label the dialog shows.
        tapText(text(option))
        tapText(text(R.string.schedule_visits_action_apply_filters))
    }

    @Test
    fun o2CentralScheduleFilters() {
        startUnlocked(olivia)
        tomorrow()
        filterBy(R.string.schedule_visits_filter_open)
        // Clearing the filter must bring back the day's full list.
        tap(R.id.clear_filters_btn)
        waitForText("Hannah Hill")
        scheduleMove(LocalDate.now().plusDays(1), -2)
        waitForText(text(R.string.cs_check_in_late))
        filterBy(R.string.cs_filter_option_missed_check_in)
        waitUntil("yesterday's missed check-in") { "Hannah Hill" in texts() && "George Grant" !in texts() && "Fiona Family" !in texts() }
    }

    /** Picks the hour [hour] ([half]: am or pm) of the schedule's day in the date picker. */
    private fun pickHour(hour: Int, half: Int) {
        tap(R.id.date_time_picker_btn)
        // Both half and hour are view ids of the picker, and the half is tapped before the hour.
        tap(half)
        tap(hour)
        tap(R.id.confirm_button_layout)
    }

    @Test
    fun o2EarlierVisitsBeforeAPickedHour() {
        startUnlocked(olivia)
        tomorrow()
        pickHour(R.id.time_five, R.id.pm)
        // Once five pm is picked, this button loads the day's visits from before that hour.
        tap(R.id.load_earlier_visits_button)
        waitUntil("tomorrow's visits before five") { "Fiona Family" in texts() && "Hannah Hill" in texts() }
    }

    // A short screen, so that the day's visits from ten fill the list and it can be scrolled.
    @Test
    @Config(qualifiers = "w411dp-h400dp")
    fun o2ScrollingUpLoadsThePreviousPage() {
        startUnlocked(olivia)
        scheduleMove(LocalDate.now(), -1)
        waitForText("Fiona Family")
        pickHour(R.id.time_ten, R.id.am)
        waitUntil("yesterday's visits from ten") { "George Grant" in texts() && "Fiona Family" !in texts() }
        val list = find<RecyclerView>(R.id.visits)!!
        // This is a precondition that the list overflows this short screen. Without it, the pull
        // gesture below would not be tested.
        assertTrue(list.canScrollVertically(1))
        // The user pulls the list down at its top.
        val t = android.os.SystemClock.uptimeMillis()
        // The drag starts near the top at y 20 and moves to 120, 220 and 240. Event i is timed at
        // t + i*30 ms (0, 30, 60 and 90 ms), with x fixed at 100, so it is a downward pull at the
        // list's top.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_MOVE to 220f, MotionEvent.ACTION_UP to 240f)
            .forEachIndexed { i, (action, y) -> list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30L, action, 100f, y, 0)) }
        // Each poll scrolls back to position 0, so that a page loaded above the top is laid out
        // and its texts can be read.
        waitUntil("yesterday's earlier visit") { list.scrollToPosition(0); "Fiona Family" in texts() }
    }

    @Test
    fun o3VisitOpensInTheEditor() {
        startUnlocked(olivia)
        tomorrow()
        tapWhenShown("Hannah Hill")
        // The editor must show the visit's caregiver, not only the fragment.
        waitUntil("the visit editor") { shows("VisitEditingFragment") && "Dan Helper" in texts() }
    }

    @Test
    fun o4SearchCaregiversAndOpenTheRecord() {
        openUser(R.id.user_search_mode_caregiver, "giver", "Carol Giver")
        // Back leaves the user record and returns to the office activity with the search.
        pressBack()
        waitUntil("the search") { top is OfficeAppActivity }
        // Typing an empty query brings back the caregiver instructions. The test then asserts that
        // the earlier result is still listed.
        type(R.id.user_search_text, "")
        waitForText(text(R.string.user_search_instructions_caregiver))
        assertTrue("Carol Giver" in texts())
    }

    @Test
    fun o4SearchLeads() {
        startUnlocked(olivia)
        tapMenuItem(R.id.fragment_user_search)
        tap(R.id.user_search_mode_lead)
        type(R.id.user_search_text, "lead")
        waitForText("Laura Lead")
        // The lead tab must leave out a prospect for the query "lead".
        assertTrue("Peter Prospect" !in texts())
    }

    /** Answers the lead form's text question [question] in its input dialog. */
    private fun answer(question: String, value: String) {
        waitForText(question)
        // Only rows that are laid out are children of the RecyclerView, which is why the class
        // uses a tall screen. If no attached row has this description, first throws
        // NoSuchElementException.
        val rows = top.findViewById<RecyclerView>(R.id.create_lead_field_list)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.list_item_form_question_text_description)?.text?.toString() == question }
        row.findViewById<View>(R.id.list_item_form_question_text_value).performClick()
        // Settling lets the input dialog open before its field is typed into.
        settle()
        type(R.id.dialog_form_text_question_input_value, value)
        tap(R.id.dialog_form_text_question_input_done_button)
        // The typed answer has to appear back in the form before the next question is answered.
        waitForText(value)
    }

    @Test
    fun o5CreateALead() {
        startUnlocked(olivia)
        tapMenuItem(R.id.fragment_user_search)
        tapMenuItem(R.id.search_menu_add_lead)
        answer("First name", "Mary")
        tap(R.id.create_lead_submit_button)
        // Submitting with only the first name filled brings up the required-fields dialog, which
        // is then dismissed.
        waitForText(text(R.string.create_lead_required_fields_dialog_title))
        tapText(text(R.string.okay_short))
        answer("Last name", "Major")
        answer("Phone number", "+1 555 0777")
        tap(R.id.create_lead_submit_button)
        waitUntil("the new lead's record") { top is UserActivity && "Mary Major" in texts() && "+1 555 0777" in texts() }
    }

    /** Taps the lead form's field [field], searches [text] in the dialog's [search] field and picks the one result of [list]. */
    private fun lookUp(field: Int, search: Int, text: String, list: Int, pick: String) {
        tap(field)
        type(search, text)
        // A list that is not shown yet counts as zero children, so the wait keeps polling until at
        // least one result is laid out.
        waitUntil("the results") { (find<RecyclerView>(list)?.childCount ?: 0) > 0 }
        // The first child is taken as the single result of the search.
        find<RecyclerView>(list)!!.getChildAt(0).performClick()
        waitForText(pick)
    }

    @Test
    fun o5LeadReferrerAndAddressSearches() {
        startUnlocked(olivia)
        tapMenuItem(R.id.fragment_user_search)
        tapMenuItem(R.id.search_menu_add_lead)
        answer("First name", "Mary")
        answer("Last name", "Major")
        answer("Phone number", "+1 555 0777")
        tapText("Referral")
        lookUp(R.id.form_question_referrer_value, R.id.dialog_referrer_search_field, "rita", R.id.dialog_referrer_list, "Rita Referral")
        lookUp(R.id.form_question_referrer_organization_value, R.id.dialog_organization_search_field, "clinic", R.id.dialog_organization_list, "Springfield Clinic")
        lookUp(R.id.form_question_single_select_value, R.id.dialog_address_search_field, "oak lane", R.id.dialog_address_list, "4 Oak Lane, Springfield, IL 62702")
        tap(R.id.create_lead_submit_button)
        waitUntil("the new lead's record") { top is UserActivity && "Mary Major" in texts() }
        // The lead this test just created is taken as the last one the backend stores.
        val lead = backend.officeUsers().leads.last()
        assertEquals(listOf("Rita Referral", "Springfield Clinic", "4 Oak Lane, Springfield, IL 62702"),
            listOf(lead["referrer"], lead["referrerOrganization"], (lead["client"] as Map<*, *>)["address"]))
    }

    @Test
    fun o7LeadBecomesAProspectAndALinkedProfileOpens() {
        openUser(R.id.user_search_mode_lead, "laura", "Laura Lead")
        // A tool is its button, labelled by the text under it; a lead's conversion comes first.
        waitForText(text(R.string.profile_tools_create_prospect))
        // The tool is tapped by id, so it acts on the first tool button found.
        tap(R.id.profile_tool_button)
        waitUntil("the new prospect's record") { top is UserActivity && "Leo Lead" in texts() }
        pressBack()
        tap(R.id.user_search_mode_lead)
        type(R.id.user_search_text, "peter")
        tapWhenShown("Peter Prospect")
        waitForText(text(R.string.profile_tools_go_to_prospect))
        tap(R.id.profile_tool_button)
        waitUntil("the linked prospect's record") { top is UserActivity && "Paula Prospect" in texts() }
    }

    /** Taps the profile's tool labelled [label] (its button, above the label). */
    private fun tapTool(label: String) {
        waitForText(label)
        // Flattens the view tree depth-first: each view comes first, then all of its descendants
        // in child order.
        fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // The whole window is searched for a tool label with this exact text. The button is then
        // taken from that label's parent, so the right tool is tapped even when it is not the
        // first one.
        val text = all(top.window.decorView).first { it.id == R.id.profile_tool_text && (it as TextView).text.toString() == label }
        (text.parent as View).findViewById<View>(R.id.profile_tool_button).performClick()
        settle()
    }

    @Test
    fun o7ProspectBecomesAClient() {
        openUser(R.id.user_search_mode_lead, "peter", "Peter Prospect")
        tapTool(text(R.string.profile_tools_create_client))
        waitUntil("the client's record") { top is UserActivity && "Paula Prospect" in texts() }
        // Besides the screen, the converted client must be stored by the backend with status
        // ACTIVE.
        assertEquals("ACTIVE", backend.officeUsers().clients.first { it["id"] == "cl-8101" }["status"])
    }

    @Test
    fun o7LeadBecomesAClientWhereProspectsAreOff() {
        @Suppress("UNCHECKED_CAST")
        (backend.data.organization("acme")!!.json as MutableMap<String, Any?>)["isProspectClientEnabled"] = false
        openUser(R.id.user_search_mode_lead, "laura", "Laura Lead")
        tapTool(text(R.string.profile_tools_create_client))
        waitUntil("the new client's record") { top is UserActivity && "Leo Lead" in texts() }
    }

    @Test
    fun o8ContactsCallAndChat() {
        openUser(R.id.user_search_mode_client, "fiona", "Fiona Family")
        tapMenuItem(R.id.profile_menu_contacts)
        waitForText("Frank Family")
        // The label is built from the same format resource the screen uses, with the contact's
        // name filled in.
        tapText(app.getString(R.string.call_primary_contact, "Frank Family"))
        // Calling must hand off a dial intent, recorded as the last intent sent to another app.
        assertEquals(Intent.ACTION_DIAL, otherApps.last().action)
        tap(R.id.action_menu)
        tapText(text(R.string.contacts_menu_unicom))
        waitForText("Is Carol coming at nine tomorrow?")
    }

    @Test
    fun o9UserFormsCreateAndList() {
        openUser(R.id.user_search_mode_client, "fiona", "Fiona Family")
        waitForText(text(R.string.profile_tools_documents))
        tap(R.id.profile_tool_button)
        tapWhenShown("Home safety checklist")
        // The form activity is recognised by the simple name of its class.
        waitUntil("the new form") { top.javaClass.simpleName == "OfficeFormActivity" && "Home safety checklist" in texts() }
        pressBack()
        // The in-progress tab must list both the new form and the form that was already there.
        tap(R.id.documents_search_mode_in_progress)
        waitUntil("the forms in progress") { "Home safety checklist" in texts() && "Client intake assessment" in texts() }
    }

    @Test
    fun o12NotesListDetailsAndComment() {
        openUser(R.id.user_search_mode_client, "fiona", "Fiona Family")
        tapMenuItem(R.id.fragment_office_notes)
        tapWhenShown("Care update")
        waitForText("Fiona walked to the park with help and ate well.")
        assertTrue("Thanks, noted in the care plan." in texts())
        type(R.id.comment_input, "Her daughter will join next week.")
        // The input's end icon sends the comment.
        tap(com.google.android.material.R.id.text_input_end_icon)
        waitForText("Her daughter will join next week.")
    }

    /**
     * Each note-field dialog is closed through its own confirm button.
     */
    private fun confirm() = tapText(text(R.string.edit_note_field_dialog_confirm_button))

    @Test
    fun o12CreateANote() {
        openUser(R.id.user_search_mode_client, "fiona", "Fiona Family")
        tapMenuItem(R.id.fragment_office_notes)
        tapMenuItem(R.id.notes_menu_create)
        // The first save, with no fields filled, must be refused with the required-fields dialog.
        tap(R.id.edit_note_positive_button)
        waitForText(text(R.string.edit_note_required_fields_dialog_title))
        tapText(text(R.string.okay_short))
        tap(R.id.edit_note_reported_by_container)
        type(R.id.dialog_note_reporter_search_field, "olivia")
        tapWhenShown("Olivia Office")
        confirm()
        tap(R.id.edit_note_method_container)
        tapText(text(R.string.notes_medium_phone))
        confirm()
        tap(R.id.edit_note_details_field)
        type(R.id.dialog_note_details_field, "Called about the new schedule.")
        confirm()
        tap(R.id.edit_note_categories_container)
        tapWhenShown("Phone call")
        confirm()
        tap(R.id.edit_note_positive_button)
        waitUntil("the new note's details") { shows("NoteDetailsFragment") && "Called about the new schedule." in texts() }
    }

    @Test
    fun o12EditANoteKeepsItsComments() {
        openUser(R.id.user_search_mode_client, "fiona", "Fiona Family")
        tapMenuItem(R.id.fragment_office_notes)
        tapWhenShown("Care update")
        waitForText("Fiona walked to the park with help and ate well.")
        tapMenuItem(R.id.note_details_menu_edit)
        tap(R.id.edit_note_details_field)
        type(R.id.dialog_note_details_field, "Fiona walked to the park alone.")
        confirm()
        tap(R.id.edit_note_positive_button)
        waitUntil("the edited note") {
            // After the edit, the new details and the earlier comment must both be shown.
            shows("NoteDetailsFragment") && "Fiona walked to the park alone." in texts() && "Thanks, noted in the care plan." in texts()
        }
    }

    @Test
    fun o16AttributesRefreshedOnUnlock() {
        startUnlocked(olivia)
        // The agency renames a cancellation reason while the app is in the background.
        @Suppress("UNCHECKED_CAST")
        val attributes = (backend.data.seed["officeUsers"] as Map<String, Any?>)["attributes"] as List<MutableMap<String, Any?>>
        // The seeded attribute is changed in place while the app runs, so only a fresh read can
        // show the new text.
        attributes.first { it["id"] == "at-cancel-sick" }["text"] = "Client has the flu"
        sendToBackground()
        bringToForeground()
        // Unlocking after a return from the background is what must reload the attributes.
        unlock()
        tomorrow()
        tapWhenShown("Hannah Hill")
        waitUntil("the visit editor's actions") {
            // Until the editor has loaded, the toolbar, its menu or the item may be null, or the
            // item may be hidden. Any of these reads as not true, so the wait keeps polling.
            find<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.action_cancel_visit)?.isVisible == true
        }
        tapMenuItem(R.id.action_cancel_visit)
        // The cancel dialog must list the reason by its new name.
        waitForText("Client has the flu")
    }
}
