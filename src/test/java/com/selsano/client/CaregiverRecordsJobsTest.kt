/*
 * Works through the caregiver's client, care plan, expense, timesheet and availability screens by
 * tapping and typing. It then checks what the screens show and what the backend stored. Some tests
 * change seeded backend data before or while the app reads it: offer adds features to the
 * organization, and other tests edit client entries under a lock on backend.data. The tapItem and
 * windowsTexts helpers reach rows in pop-up windows such as drop-downs and calendars. The paystub
 * test swaps the backend for a local HTTP server on the same port and starts the backend again
 * afterwards, even if an assertion throws.
 */
package com.selsano.client

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Parcel
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.CaregiverClients
import backend.CaregiverRecords
import backend.files
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.selsano.client.mpluscare.R
import com.selsano.client.ui.careplan.CareplanActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The caregiver's clients (C30–C36), expenses (C37, C38), timesheets (C39) and availability (C40), from
 * the start, against the stand-in (CaregiverClientEndpoints, CaregiverRecordsEndpoints, FilesEndpoints).
 * Android's own graphics decode and compress the camera's picture, as on a device; the whole class runs
 * with them (one sandbox: a native library loads once a JVM).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaregiverRecordsJobsTest : AppStart() {

    /**
     * Each access reads the area again through a getter; the fallback lambda throws instead of
     * building an empty area, so a test that reads the area before it exists fails with a message.
     */
    private val clients get() = backend.data.area<CaregiverClients>("caregiverClients") { error("not used yet") }
    private val records get() = backend.data.area<CaregiverRecords>("caregiverRecords") { error("not used yet") }

    /** The organization offers [feature] to its caregivers, to view and edit. */
    private fun offer(feature: String) {
        // Casts the organization's existing mobileFeatures list to a mutable list; the
        // organization must exist (!!). Every test here calls offer before starting the app.
        @Suppress("UNCHECKED_CAST")
        val features = backend.data.organization("acme")!!.json["mobileFeatures"] as MutableList<Any?>
        // Both disable flags are false, so caregivers can both view and edit the feature.
        features += linkedMapOf("feature" to feature, "disableView" to false, "disableEdit" to false)
    }

    private fun openClients() {
        startUnlocked(carol)
        tapMenuItem(R.id.nav_clients)
        waitForText("Fiona Family - 3001")
    }

    private fun openFiona() {
        openClients()
        tapText("Fiona Family - 3001")
    }

    /** Taps the row of a list (a drop-down's, a calendar's) that shows [text]. */
    private fun tapItem(text: String) {
        var row: View? = null
        // windowsTexts lists texts from the newest window first, so this picks the topmost visible
        // match, such as a row in an open drop-down rather than a label behind it.
        waitUntil("\"$text\" in a list") {
            row = windowsTexts().firstOrNull { it.text?.toString() == text && it.isShown }
            row != null
        }
        var child: View = row!!
        var parent = child.parent
        // Climbs from the matched TextView to the direct child of the nearest AdapterView, which
        // is the row that position and click work on. If there is no AdapterView above, the cast
        // throws once the walk reaches the window's root.
        while (parent !is AdapterView<*>) {
            child = parent as View
            parent = child.parent
        }
        val position = parent.getPositionForView(child)
        // performItemClick calls the list's item click listener as a real tap would; settle then
        // lets the UI catch up.
        parent.performItemClick(child, position, parent.getItemIdAtPosition(position))
        settle()
    }

    private fun windowsTexts(): List<TextView> {
        @Suppress("UNCHECKED_CAST")
        val roots = android.view.WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(android.view.WindowManagerGlobal.getInstance()) as List<View>
        val found = mutableListOf<TextView>()
        fun walk(view: View) {
            if (view is TextView) found += view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Walks the roots in reverse list order, so the last listed window's texts come first in
        // the result.
        roots.reversed().forEach(::walk)
        return found
    }


    /**
     * Robolectric's WebView shadow records the last HTML passed to loadDataWithBaseURL. The result
     * is null if there is no WebView or nothing was loaded yet.
     */
    private fun webText() = find<WebView>(R.id.webview)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }

    @Test
    fun c30MyClientsAndSearch() {
        openClients()
        waitForText("George Grant - 3002")
        assertFalse(texts().any { it.startsWith("Hannah Hill") })
        type(R.id.client_search_text, "geo")
        // Waits for both the match and the non-match, because filtering can finish after typing
        // ends.
        waitUntil("the search") { "George Grant - 3002" in texts() && "Fiona Family - 3001" !in texts() }
    }

    @Test
    fun c31ClientDetails() {
        // With CUSTOM_CAREPLANS offered, the custom care plan's title is expected among the
        // client's details.
        offer("CUSTOM_CAREPLANS")
        openFiona()
        waitForText("Peanuts, Penicillin, Latex")
        waitForText("\u2022+1 555 0401, Frank Family")
        waitForText("Fiona's daily care plan")
    }

    @Test
    fun c32ClassicCarePlanAndItsSections() {
        openFiona()
        // Without CUSTOM_CAREPLANS offered, tapping the client is expected to land on
        // CareplanActivity.
        waitUntil("the care plan") { top is CareplanActivity }
        waitForText("12 Elm Street, Springfield, IL 62701")
        waitForText("Please review")
        // Each pair is a section row label and a text that only that section's screen shows. The
        // Allergies label is a literal, not a string resource.
        val sections = listOf(
            text(R.string.careplan_basic) to "Fiona lives alone and needs help with meals, bathing and her walks.",
            text(R.string.careplan_profile) to "Gardening and crosswords",
            text(R.string.careplan_medication) to "Metformin",
            text(R.string.careplan_home) to "Shoes off at the door.",
            text(R.string.careplan_medical) to "High blood pressure",
            "Allergies" to "Latex",
            text(R.string.activity_goals) to "Walk to the park twice a week",
        )
        // Each section opens its own screen. The loop goes back and waits for CareplanActivity to
        // be on top before the next tap, so the next label is looked up on the care plan.
        for ((row, text) in sections) {
            tapText(row)
            waitForText(text)
            pressBack()
            waitUntil("the care plan again") { top is CareplanActivity }
        }
        tap(R.id.cp_review_now)
        // Review now is expected to show the care plan's changes as HTML in a WebView.
        waitUntil("the changes") { webText()?.contains("Latex") == true }
        // The backend keys care plan views by the pair of caregiver and client ids and records
        // when the view happened; only the day is compared with today.
        assertEquals(LocalDate.now(), clients.careplanViews["cg-1001" to "cl-3001"]?.toLocalDate())
    }

    @Test
    fun c32ACarePlanWithNoAllergiesSaysSo() {
        openClients()
        // Holding the lock on backend.data keeps this edit from interleaving with the backend's
        // own access while the app is running. It removes George's allergy entry before his care
        // plan is opened.
        synchronized(backend.data) {
            @Suppress("UNCHECKED_CAST")
            ((clients.entry("cl-3002")!!["careplan"] as Map<*, *>)["medical"] as MutableMap<String, Any?>).remove("allergy")
        }
        tapText("George Grant - 3002")
        waitForText("305 Maple Avenue, Springfield, IL 62704")
        tapText("Allergies")
        // With no allergy data, the section is expected to show the no_info_avail toast and stay
        // on CareplanActivity rather than open a screen.
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == text(R.string.no_info_avail) }
        assertTrue(top is CareplanActivity)
    }

    @Test
    fun c33CustomCarePlanMarkedViewed() {
        offer("CUSTOM_CAREPLANS")
        openFiona()
        tapText("Fiona's daily care plan")
        waitUntil("the care plan form") { find<TextView>(R.id.fragment_careplan_form_title)?.text == "Fiona's daily care plan" }
        waitForText("Oatmeal with berries")
        // The view of form cpf-7001 is expected to be recorded for cg-1001 after leaving the form;
        // orEmpty() covers the case where nothing is recorded yet.
        networkBack()
        waitUntil("the view recorded") { "cpf-7001" in clients.formViews["cg-1001"].orEmpty() }
    }

    @Test
    fun c34ClientDailyChart() {
        offer("CUSTOM_CAREPLANS")
        openFiona()
        tapText(text(R.string.client_details_chart))
        waitForText("Notes: Fiona ate a full lunch and walked to the park.")
        waitForText("Carol Giver checked out")
    }

    @Test
    fun c34ALateCaregiverInTheChart() {
        offer("CUSTOM_CAREPLANS")
        openFiona()
        synchronized(backend.data) {
            @Suppress("UNCHECKED_CAST")
            (clients.entry("cl-3001")!!["chart"] as MutableList<Any?>) += linkedMapOf("day" to -1, "time" to "12:00", "st" to "caregiverLate", "by" to "cg-1001")
        }
        tapText(text(R.string.client_details_chart))
        waitForText("Carol Giver is late.")
    }

    @Test
    fun c35ClientForms() {
        // single() requires Carol to have exactly one account. Setting isClinicalManager before
        // the app opens is what this test relies on to show the Forms entry.
        @Suppress("UNCHECKED_CAST")
        val configuration = backend.data.user(carol.email)!!.accounts.single().json["caregiverConfiguration"] as MutableMap<String, Any?>
        configuration["isClinicalManager"] = true
        openFiona()
        tapText(text(R.string.client_details_forms))
        waitForText("Client intake assessment")
    }

    @Test
    fun c36EmergencyContacts() {
        openFiona()
        waitUntil("the care plan") { top is CareplanActivity }
        waitForText("Please review")
        tapText(text(R.string.careplan_family))
        waitForText("Call Frank first, then 911.")
        waitForText("+1 555 0401")
    }

    private fun openExpenses() {
        startUnlocked(carol)
        tapMenuItem(R.id.nav_expenses)
        waitForText("Lunch out with Fiona")
    }

    @Test
    fun c37ExpensesListAndCancel() {
        openExpenses()
        tapText("Options")
        tapText("Cancel expense")
        // single throws if no expense, or more than one, has id ex-9001; the loop polls until its
        // status becomes CANCELLED.
        waitUntil("the expense cancelled") { records.expenses.single { it["_id"] == "ex-9001" }["status"] == "CANCELLED" }
        waitForText("Cancelled")
    }

    /** A new expense for yesterday's visit with Fiona, of the Meals category. */
    private fun newMealsExpense() {
        openExpenses()
        tap(R.id.add_expense)
        tap(R.id.date)
        // Typed, as yesterday may be in the month before the one the calendar shows.
        tap(com.google.android.material.R.id.mtrl_picker_header_toggle)
        // Yesterday in MM/dd/yyyy; on the first of a month this gives the last day of the previous
        // month, which the calendar view might not show.
        type(com.google.android.material.R.id.mtrl_picker_text_input_date, LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        tap(com.google.android.material.R.id.confirm_button)
        // Choosing the date is expected to fill the client field with the visit on that day.
        waitUntil("the visit") { find<TextView>(R.id.client_drop_down)?.text?.toString() == "Fiona Family (Personal care)" }
        // The field's drop-down icon opens the categories.
        find<TextInputLayout>(R.id.expense_type_container)!!.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        // The categories open in a pop-up list, so the row is reached through tapItem rather than
        // tapText.
        tapItem("Meals")
    }

    @Test
    fun c38NewExpense() {
        newMealsExpense()
        type(R.id.value_text, "18.5")
        type(R.id.description_text, "Groceries for Fiona")
        tap(R.id.submit_btn)
        waitUntil("the expense stored") { records.expenses.any { it["description"] == "Groceries for Fiona" } }
        val expense = records.expenses.single { it["description"] == "Groceries for Fiona" }
        // Comparing the fields as one list reports every mismatch together. The amount is stored
        // as a Double, and the booking is the visit chosen by the date.
        assertEquals(listOf(18.5, "bk-8101", "exp-meals", "PENDING"), listOf(expense["amount"], expense["booking"], expense["categoryId"], expense["status"]))
        waitForText("Groceries for Fiona")
    }

    @Test
    fun c38NewExpenseWithAPhoto() {
        newMealsExpense()
        type(R.id.value_text, "7")
        type(R.id.description_text, "Receipt for Fiona's lunch")
        tap(R.id.attach_image)
        tapText("Camera")
        // otherApps holds the intents the app sent to other apps; exactly one must ask for a
        // camera picture.
        val camera = otherApps.single { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        @Suppress("DEPRECATION")
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera writes its picture (a JPEG) where the app asked.
        app.contentResolver.openOutputStream(output)!!.use {
            // Writes a 40×30 black RGB picture as JPEG with the JVM's ImageIO, playing the
            // camera's part.
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it)
        }
        // Returns RESULT_OK to the app, as a camera does after a picture is taken.
        answerOtherApp(camera, Activity.RESULT_OK)
        tap(R.id.submit_btn)
        waitUntil("the expense stored") { records.expenses.any { it["description"] == "Receipt for Fiona's lunch" } }
        val expense = records.expenses.single { it["description"] == "Receipt for Fiona's lunch" }
        @Suppress("UNCHECKED_CAST")
        val photo = (expense["attachments"] as List<Map<String, Any?>>).single()
        // The attachment's b and k values, joined by a slash, form the key of the uploaded file in
        // the backend's files; non-empty bytes show the upload arrived.
        assertTrue(backend.files()["${photo["b"]}/${photo["k"]}"]!!.bytes.isNotEmpty())
    }

    @Test
    fun c38AnExpenseWithNoAmountIsNotSent() {
        newMealsExpense()
        tap(R.id.submit_btn)
        waitForText("This field is required")
        // The count stays at the three expenses present before the test, so the form with no
        // amount sent nothing.
        assertEquals(3, records.expenses.size)
    }

    @Test
    fun c38TheDatePickerKeepsTheVisitDaysThroughAProcessRestart() {
        openExpenses()
        tap(R.id.add_expense)
        tap(R.id.date)
        // Collects fragments recursively through child fragment managers, as the picker may sit
        // under another fragment.
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // The picker opens once the visit days are read.
        var picker: Fragment? = null
        // Stores the match in picker while testing it; singleOrNull keeps waiting if there is no
        // picker or more than one.
        waitUntil("the date picker") { all((top as FragmentActivity).supportFragmentManager).singleOrNull { it is MaterialDatePicker<*> }.also { picker = it } != null }
        // While the process is gone Android keeps the picker's state as a parcel.
        val parcel = Parcel.obtain().apply { writeBundle(picker!!.requireArguments()); setDataPosition(0) }
        @Suppress("DEPRECATION")
        val constraints = parcel.readBundle(javaClass.classLoader)!!.getParcelable<CalendarConstraints>("CALENDAR_CONSTRAINTS_KEY")!!
        // MaterialDatePicker identifies days by UTC midnight in epoch milliseconds; yesterday
        // holds a visit, so its validator must still accept that day after the round trip.
        assertTrue(constraints.dateValidator.isValid(LocalDate.now().minusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()))
    }

    @Test
    fun c39PaystubsAnsweredWithAPageInsteadOfTheirList() {
        startUnlocked(carol)
        // A gateway stands where the stand-in was and answers the paystubs with a page of its own.
        val port = backend.port
        backend.stop()
        // Waits for the backend's stop thread to end, so the port is released before the HTTP
        // server binds it.
        waitUntil("the stand-in gone") { Thread.getAllStackTraces().keys.none { it.name == "backend-stand-in-stop" } }
        // Binds on loopback at the same port; a backlog of 0 lets the system choose its default.
        val gateway = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        // A context matches every path under this prefix and answers each with status 200 and an
        // HTML page, not a list.
        gateway.createContext("/api/caregiverPaystubs/") { exchange ->
            val page = "<html><body>Service unavailable</body></html>".toByteArray()
            // The length given is the page's exact byte count, so the body is sent with a fixed
            // length.
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        gateway.start()
        try {
            tapMenuItem(R.id.nav_timesheets)
            // The refresh spinner stopping means the load finished; the empty view then has to be
            // there rather than a list.
            waitUntil("the paystubs loaded") { find<SwipeRefreshLayout>(R.id.timesheet_swipe_container)?.isRefreshing == false }
            assertTrue(find<View>(R.id.empty_view) != null)
        } finally {
            // Runs even when an assertion throws: the HTTP server stops at once (0 seconds), and
            // the backend restarts on its port.
            gateway.stop(0)
            backend.start(port)
        }
    }

    @Test
    fun c39TimesheetsAndAPaystub() {
        startUnlocked(carol)
        tapMenuItem(R.id.nav_timesheets)
        waitUntil("the paystubs") { texts().any { it.startsWith("#2055") } }
        val row = texts().first { it.startsWith("#2055") }
        // Paystub #2056 must not be listed, while #2055 is.
        assertFalse(texts().any { it.startsWith("#2056") })
        tapText(row)
        // Kotlin needs the backslash so the dollar sign is literal text rather than a template.
        waitUntil("the paystub") { webText()?.contains("30 hours at \$17.50") == true }
    }

    private fun pickTime(hour: Int) {
        // Waits for the latest dialog to be showing. The cast throws if that dialog is not a
        // TimePickerDialog.
        waitUntil("the time picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Sets the hour with minute 0; for example, 16 shows as 04:00PM.
        picker.updateTime(hour, 0)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun openAvailabilityOnMonday() {
        offer("AVAILABILITY")
        startUnlocked(carol)
        tapMenuItem(R.id.nav_availability)
        // Ready once it has read the availability: the hours and today's day show.
        waitUntil("the hours and today's day") {
            // Both conditions mean the availability has been read: the weekly hours show 30 and a
            // day name is filled in.
            find<TextView>(R.id.hours_txt)?.text?.toString() == "30" && !find<TextView>(R.id.day_txt)?.text.isNullOrEmpty()
        }
        tapText("Mo")
        // Monday's loaded range, which ends at 05:00PM, shows once Mo is tapped.
        waitForText("05:00PM")
    }

    @Test
    fun c40WeeklyAvailability() {
        openAvailabilityOnMonday()
        tapText("Tu")
        waitUntil("Tuesday") { find<TextView>(R.id.day_txt)?.text == "Tue" }
        tap(R.id.add_more_btn)
        tap(R.id.start_date_container)
        pickTime(8)
        tap(R.id.end_date_container)
        pickTime(12)
        // Raises the weekly hours from 30 to 31; the backend stores the number as a Double, hence
        // 31.0.
        tap(R.id.btn_hours_increase)
        tap(R.id.save_btn)
        waitUntil("the availability stored") { records.availability["cg-1001"]?.get("hoursPerWeek") == 31.0 }
        @Suppress("UNCHECKED_CAST")
        val days = records.availability["cg-1001"]!!["availability"] as List<Map<String, Any?>>
        // Tuesday is stored as dayOfWeek 2, with times in the app's hh:mm and AM/PM form.
        assertTrue(days.any { it["dayOfWeek"] == 2 && it["startTime"] == "08:00AM" && it["endTime"] == "12:00PM" })
        // Leaving and opening the screen again makes it read the hours back from the backend, not
        // from the screen it had open.
        pressBack()
        tapMenuItem(R.id.nav_availability)
        waitUntil("the hours read back") { find<TextView>(R.id.hours_txt)?.text?.toString() == "31" }
    }

    @Test
    fun c40AnEditedRangeAsksBeforeLeaving() {
        openAvailabilityOnMonday()
        // Monday's loaded range ends at 4 PM instead, and the caregiver leaves without saving.
        tap(R.id.end_date_container)
        pickTime(16)
        waitForText("04:00PM")
        // Going back with an unsaved edit is expected to bring up the unsaved changes dialog
        // instead of leaving.
        pressBack()
        waitForText(text(com.selsano.client.R.string.availability_dialog_title_unsaved_changes))
    }
}
