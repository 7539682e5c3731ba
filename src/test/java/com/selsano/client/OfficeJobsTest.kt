package com.selsano.client

import android.content.Intent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvalio.office.ui.OfficeAppActivity
import com.lanvalio.office.ui.UserActivity
import com.selsano.client.mpluscare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The office side (issue 19): shell, central schedule, search, user record, leads, profiles,
 * contacts, forms, notes and attributes (O1–O5, O7–O9, O12, O16), from the start against the stand-in.
 */
class OfficeJobsTest : AppStart() {

    private fun text(id: Int) = app.getString(id)

    private fun shows(fragment: String) = shownFragments().any { it.endsWith(".$fragment") }

    private fun tapWhenShown(text: String) {
        waitForText(text)
        tapText(text)
    }

    /** Searches [mode]'s users for [text] and opens the one named [name]: the user record. */
    private fun openUser(mode: Int, text: String, name: String) {
        startUnlocked(olivia)
        tapMenuItem(R.id.fragment_user_search)
        tap(mode)
        type(R.id.user_search_text, text)
        tapWhenShown(name)
        waitUntil("$name's record") { top is UserActivity && shows("ProfileFragment") }
    }

    @Test
    fun o1OfficeShellTabs() {
        startUnlocked(olivia)
        assertTrue(top is OfficeAppActivity)
        waitUntil("the central schedule") { shows("CentralScheduleFragment") }
        val tabs = top.findViewById<BottomNavigationView>(R.id.office_bottom_navigation_view)
        waitUntil("the inbox badge") { tabs.getBadge(R.id.fragment_central_messages)?.number == 1 }
        tapMenuItem(R.id.fragment_central_messages)
        waitUntil("the inbox") { shows("CentralMessagesFragment") }
        tapMenuItem(R.id.fragment_user_search)
        waitUntil("the search") { shows("UserSearchFragment") }
        tapMenuItem(R.id.fragment_office_settings)
        waitUntil("the settings") { shows("SettingsFragment") }
        assertTrue(tabs.isShown)
        tapMenuItem(R.id.fragment_central_schedule)
        waitUntil("the central schedule") { shows("CentralScheduleFragment") }
    }

    @Test
    fun o2CentralScheduleDaysAndMissedChecks() {
        startUnlocked(olivia)
        tap(R.id.next_day)
        waitUntil("tomorrow's visits") { "Hannah Hill" in texts() && "Dan Helper" in texts() }
        tap(R.id.previous_day)
        tap(R.id.previous_day)
        waitForText("Fiona Family")
        tap(R.id.missing_container)
        waitUntil("the missed check-ins and check-outs") { "Hannah Hill" in texts() && "Fiona Family" !in texts() }
    }

    @Test
    fun o3VisitOpensInTheEditor() {
        startUnlocked(olivia)
        tap(R.id.next_day)
        tapWhenShown("Hannah Hill")
        waitUntil("the visit editor") { shows("VisitEditingFragment") && "Dan Helper" in texts() }
    }

    @Test
    fun o4SearchCaregiversAndOpenTheRecord() {
        openUser(R.id.user_search_mode_caregiver, "giver", "Carol Giver")
        pressBack()
        waitUntil("the search") { top is OfficeAppActivity }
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
        assertTrue("Peter Prospect" !in texts())
    }

    @Test
    fun o7LeadBecomesAClient() {
        openUser(R.id.user_search_mode_lead, "laura", "Laura Lead")
        tapWhenShown(text(R.string.profile_tools_create_client))
        waitUntil("the new client's record") { top is UserActivity && "Leo Lead" in texts() }
    }

    @Test
    fun o8ContactsCall() {
        openUser(R.id.user_search_mode_client, "fiona", "Fiona Family")
        tapMenuItem(R.id.profile_menu_contacts)
        waitForText("Frank Family")
        tapText(app.getString(R.string.call_primary_contact, "Frank Family"))
        assertEquals(Intent.ACTION_DIAL, otherApps.last().action)
    }

    @Test
    fun o12NotesListDetailsAndComment() {
        openUser(R.id.user_search_mode_client, "fiona", "Fiona Family")
        tapMenuItem(R.id.fragment_office_notes)
        tapWhenShown("Care update")
        waitForText("Fiona walked to the park with help and ate well.")
        assertTrue("Thanks, noted in the care plan." in texts())
    }
}
