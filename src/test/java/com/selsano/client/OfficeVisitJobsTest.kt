package com.selsano.client

import backend.officeVisits
import com.lanvalio.office.ui.UserActivity
import com.selsano.client.mpluscare.R
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The office's visits: a user's schedule (O10), visit editing (O13), cancelling (O14) and EVV (O15), from the start. */
// A tall screen, so that the editor's rows are all laid out.
@Config(qualifiers = "w411dp-h1400dp")
class OfficeVisitJobsTest : AppStart() {

    private fun shows(fragment: String) = shownFragments().any { it.endsWith(".$fragment") }

    /** The stand-in's stored visit. */
    private fun visit(id: String) = backend.officeVisits().visits.first { it.id == id }

    /** Opens a visit of the central schedule ([days] from today) in the editor. */
    private fun openVisit(client: String, days: Int = 0) {
        startUnlocked(olivia)
        scheduleMove(LocalDate.now(), days)
        waitForText(client)
        tapText(client)
        waitUntil("the visit editor") { shows("VisitEditingFragment") && client in texts() }
    }

    /** Picks a caregiver in the editor's caregiver search. */
    private fun assignCaregiver(current: String, search: String, name: String) {
        tapWhenShown(current)
        // Ready once it has read the visit: its header shows the current caregiver.
        waitUntil("the caregiver search to read its visit") {
            shows("CaregiverSearchBottomSheetDialog") && find<TextView>(R.id.current_value)?.text?.toString() == current
        }
        type(R.id.search_field, search)
        tapWhenShown(name)
        tapText(text(R.string.action_confirm_changes))
        waitUntil("$name in the editor") { shows("VisitEditingFragment") && !shows("CaregiverSearchBottomSheetDialog") && name in texts() }
    }

    /** Taps [text] once its button is enabled (after the app's background work). */
    private fun tapWhenEnabled(text: String) = waitUntil("\"$text\" enabled") { runCatching { tapText(text) }.isSuccess }

    /** Taps the view with this id once it is enabled (after the app's background work). */
    private fun tapWhenOn(id: Int) {
        waitUntil("${app.resources.getResourceEntryName(id)} enabled") { find<View>(id)?.isEnabled == true }
        tap(id)
    }

    /** Opens the warnings report, approves each warning and saves. */
    private fun approveWarningsAndSave() {
        tap(R.id.warning_btn)
        tapWhenShown("Tap to approve")
        // An authorization limit is approved in its own sheet.
        if (shows("AuthorizationLimitViolationsDialog")) tapText(text(R.string.authorization_limit_action_approve))
        tapWhenOn(R.id.save)
    }

    /** Drags a time wheel up by one row, to its next value. */
    private fun spin(id: Int) {
        val wheel = find<NumberPicker>(id) ?: throw AssertionError("no wheel shown")
        wheel.scrollBy(0, -wheel.height / 3)
        settle()
    }

    /** Opens tomorrow's visit of Hannah Hill, its repeat dialog once read, and turns the repeat on. */
    private fun turnOnRepeatOfHannahsVisit() {
        openVisit("Hannah Hill", 1)
        tapText(text(R.string.visit_details_label_no_repeat))
        // Ready once it has read the visit: its confirm button turns enabled.
        waitUntil("the repeat dialog to read its visit") {
            shows("VisitRepeatBehaviorBottomSheetDialog") && find<View>(R.id.confirm_changes_button)?.isEnabled == true
        }
        tap(R.id.repeat_behavior_checkbox)
    }

    /** Save, then "only this visit" in the recurrence scope. */
    private fun saveThisVisitOnly() {
        tapWhenOn(R.id.save_btn)
        waitUntil("the recurrence scope") { find<RadioButton>(R.id.single_visit)?.isChecked == true }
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
        // Its required times left empty: their hints show and Save stays off.
        waitForText(text(R.string.visit_details_hint_start_time_scheduled))
        waitForText(text(R.string.visit_details_hint_end_time_scheduled))
        assertFalse(find<View>(R.id.save_btn)!!.isEnabled)
    }

    @Test
    fun o14CancelVisitWithReason() {
        openVisit("Hannah Hill", 1)
        tapMenuItem(R.id.action_cancel_visit)
        tapWhenShown("Client is sick")
        tapWhenEnabled(text(R.string.action_cancel_visit))
        tap(android.R.id.button1)
        waitUntil("the visit cancelled") { visit("ov-6202").status == "CANCELED" }
        waitUntil("the schedule") { shows("CentralScheduleFragment") && !shows("VisitEditingFragment") }
        waitUntil("the cancelled mark") { find<View>(R.id.cancelled_visit_status) != null }
    }

    @Test
    fun o15EvvApprovedTimeSavedPastItsWarning() {
        openVisit("Fiona Family", -1)
        tapText(text(R.string.visit_details_label_start_time_approved))
        waitUntil("the EVV details") { shows("EVVDetailsFragment") }
        tap(R.id.approved_time_container)
        waitUntil("the time picker") { shows("TimePickerDialog") }
        spin(R.id.hours_picker)
        tapText(text(R.string.action_confirm_changes))
        waitUntil("the EVV details") { !shows("TimePickerDialog") }
        tap(R.id.unverified_reason_container)
        tapWhenShown("Phone had no signal")
        tapWhenEnabled(text(R.string.action_confirm_changes))
        waitUntil("the reason in the EVV details") { !shows("EVVReasonsBottomSheetDialogFragment") && "Phone had no signal" in texts() }
        tapWhenEnabled(text(R.string.visit_details_action_save))
        tapWhenShown("Time correction")
        tapWhenEnabled(text(R.string.action_confirm))
        tap(R.id.warning_btn)
        tapWhenShown("Approved duration differs from the schedule")
        waitUntil("the warning approved") { find<View>(R.id.save)?.isEnabled == true }
        tap(R.id.save)
        waitUntil("the approved time saved") { visit("ov-6001").checkIn?.hour == 9 }
    }

    @Test
    fun o13RestoreACancelledVisitUndoThenSave() {
        openVisit("Fiona Family", 2)
        waitUntil("the cancellation") { texts().any { "Client in hospital" in it } }
        fun restore() {
            tap(R.id.action_restore_visit)
            waitUntil("the restored visit") { find<View>(R.id.restore_cancelled_visit_card) == null && text(R.string.visit_status_filled) in texts() }
        }
        restore()
        tapWhenOn(R.id.undo_all_btn)
        tap(android.R.id.button1)
        waitUntil("the cancelled visit again") { find<View>(R.id.restore_cancelled_visit_card) != null }
        restore()
        saveThisVisitOnly()
        // Fiona's companionship hours of the week pass her authorization.
        approveWarningsAndSave()
        waitUntil("the visit restored") { visit("ov-6501").status == "FILLED" }
    }

    @Test
    fun o13AuthorizationWarningNamesItsHoursPerPeriod() {
        openVisit("Fiona Family", 2)
        waitUntil("the cancellation") { texts().any { "Client in hospital" in it } }
        tap(R.id.action_restore_visit)
        waitUntil("the restored visit") { find<View>(R.id.restore_cancelled_visit_card) == null && text(R.string.visit_status_filled) in texts() }
        saveThisVisitOnly()
        tap(R.id.warning_btn)
        tapWhenShown("Tap to approve")
        // Fiona's companionship hours of the week pass her authorization, a limit of hours per period.
        val limit = text(R.string.authorization_limit_warning_constraint_hours_per_period)
        waitUntil("the limit named") { shows("AuthorizationLimitViolationsDialog") && texts().any { it.startsWith("$limit:") } }
    }

    @Test
    fun o13SuggestionsTakeAnAddedCaregiver() {
        openVisit("Fiona Family", 3)
        tap(R.id.select_user_button)
        tapWhenShown(text(R.string.action_launch_ovm_suggestions))
        waitUntil("the suggestions") { shows("CaregiverSuggestionsFragment") && "Carol Giver" in texts() }
        tap(R.id.action_add_caregiver)
        type(R.id.search_field, "dan")
        tapWhenShown("Dan Helper")
        tapWhenEnabled(text(R.string.action_confirm_changes))
        waitUntil("Dan among the suggestions") { shows("CaregiverSuggestionsFragment") && !shows("CaregiverSearchBottomSheetDialog") && "Dan Helper" in texts() }
    }

    @Test
    fun o13SuggestionDetailsAssignTheCaregiver() {
        openVisit("Fiona Family", 3)
        tap(R.id.select_user_button)
        tapWhenShown(text(R.string.action_launch_ovm_suggestions))
        waitUntil("the suggestions") { shows("CaregiverSuggestionsFragment") && "Carol Giver" in texts() }
        tapText("Carol Giver")
        tap(R.id.assign_btn)
        waitUntil("Carol on the visit") { shows("VisitEditingFragment") && !shows("CaregiverSuggestionsFragment") && "Carol Giver" in texts() }
    }

    @Test
    fun o13TimeTypeAndRateSaved() {
        openVisit("Fiona Family", 1)
        tapText("9:00")
        waitUntil("the time picker") { shows("TimePickerDialog") }
        spin(R.id.hours_picker)
        tapWhenEnabled(text(R.string.action_confirm_changes))
        waitUntil("the new start") { !shows("TimePickerDialog") && "10:00" in texts() }
        tapText("Personal care")
        tapWhenShown("Companionship")
        tapWhenEnabled(text(R.string.action_confirm_changes))
        waitUntil("the new type") { !shows("VisitTypesDialogFragment") && "Companionship" in texts() }
        tapText(texts().first { it.startsWith("$") })
        // Ready once it has read the visit: its header shows the current rate.
        waitUntil("the rate dialog to read its visit") { shows("EditRateDialog") && !find<TextView>(R.id.current_value)?.text.isNullOrEmpty() }
        type(R.id.rate_text_field, "35")
        tapWhenEnabled(text(R.string.action_confirm_changes))
        waitUntil("the new rate") { !shows("EditRateDialog") && "$35" in texts() }
        saveThisVisitOnly()
        approveWarningsAndSave()
        waitUntil("the visit saved") { visit("ov-6201").let { it.start.hour == 10 && it.visitTypeId == "vt-companion" && it.clientRate == 35.0 } }
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp") // down to the durations
    fun o13LongerVisitShowsItsOvertime() {
        // Olivia's first visit of the day (George's), as George has visits on the days the list pages through.
        openVisit("Olivia Office", 5)
        fun overtime() = texts().let { it.getOrNull(it.indexOf(text(R.string.visit_details_label_payable_overtime)) + 1) }
        waitUntil("no overtime") { overtime() == "0h" }
        tapText("9:00")
        waitUntil("the time picker") { shows("TimePickerDialog") }
        spin(R.id.hours_picker)
        tapWhenEnabled(text(R.string.action_confirm_changes))
        // Olivia's week (her 38-hour live-in visit) passes 40 hours by the visit's new hour.
        waitUntil("the duration report's overtime") { "10:00" in texts() && overtime() == "1h" }
        saveThisVisitOnly()
        approveWarningsAndSave()
        waitUntil("the visit saved") { visit("ov-7301").end.hour == 10 }
    }

    @Test
    fun o13PastVisitCaregiverRemovedWithEditReason() {
        openVisit("Hannah Hill", -1)
        waitForText("Carol Giver")
        tapMenuItem(R.id.action_remove_caregiver)
        waitUntil("no caregiver") { "Carol Giver" !in texts() }
        saveThisVisitOnly()
        tapWhenShown("Client asked for the change")
        tapWhenEnabled(text(R.string.action_confirm))
        waitUntil("the visit saved") { visit("ov-6003").let { it.caregiverId == null && it.editReason?.get("id") == "er-client-request" } }
    }

    @Test
    fun o13RepeatPickedFromItsPopup() {
        turnOnRepeatOfHannahsVisit()
        tap(R.id.repeat_type_button)
        tapWhenShown(text(R.string.repeat_behavior_type_monthly_by_date))
        tapWhenEnabled(text(R.string.action_confirm_changes))
        waitUntil("the repeat set") { !shows("VisitRepeatBehaviorBottomSheetDialog") }
        saveThisVisitOnly()
        waitUntil("the visit repeats") { visit("ov-6202").repeat?.get("repeatType") == "monthlyByDate" }
    }

    @Test
    fun o13RepeatIntervalTypedKeyByKey() {
        turnOnRepeatOfHannahsVisit()
        // 12 typed by the keyboard over the field's 1, a key at a time, pausing past the field's 500 ms wait between them.
        waitUntil("the interval field") { find<TextInputLayout>(R.id.interval_text_field) != null }
        val field = find<TextInputLayout>(R.id.interval_text_field)!!.editText!!
        field.requestFocus()
        val keys = field.onCreateInputConnection(EditorInfo())!!
        keys.performContextMenuAction(android.R.id.selectAll)
        keys.commitText("1", 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        keys.commitText("2", 1)
        tapWhenEnabled(text(R.string.action_confirm_changes))
        waitUntil("the repeat set") { !shows("VisitRepeatBehaviorBottomSheetDialog") }
        saveThisVisitOnly()
        waitUntil("the visit repeats every 12 weeks") { visit("ov-6202").repeat?.get("interval") == 12 }
    }

    @Test
    fun o13DateMovedADay() {
        openVisit("Fiona Family", 1)
        val day = LocalDate.now().plusDays(1)
        tapText(day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)))
        // Typed, as the next day may be in the month after the one the calendar shows.
        val moved = day.plusDays(1)
        tap(com.google.android.material.R.id.mtrl_picker_header_toggle)
        type(com.google.android.material.R.id.mtrl_picker_text_input_date, moved.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        tap(R.id.confirm_button)
        saveThisVisitOnly()
        // Carol's visit of that day overlaps.
        approveWarningsAndSave()
        waitUntil("the visit moved") { visit("ov-6201").start.toLocalDate() == moved }
    }

    @Test
    fun o13AddressAndPremiumRateSaved() {
        openVisit("Hannah Hill", 1)
        tapText("HOME")
        tapWhenShown("40 Oak Road, Chatham, IL 62629")
        tapWhenEnabled(text(R.string.action_confirm_changes))
        waitUntil("the new address") { !shows("EditVisitAddressDialog") && "DAY_CARE" in texts() }
        tapText(text(R.string.visit_details_hint_caregiver_premium))
        type(R.id.rate_text_field, "5")
        tapWhenEnabled(text(R.string.action_confirm_changes))
        waitUntil("the premium rate") { !shows("EditPremiumRateDialog") }
        pickHolidayPremiumReason()
        saveThisVisitOnly()
        waitUntil("the visit saved") {
            visit("ov-6202").let { it.addressId == "addr-cl-3003-daycare" && it.premiumRate == 5.0 && it.premiumReasons.any { r -> r["id"] == "at-premium-holiday" } }
        }
    }

    @Test
    fun o13PremiumRateInThousandsSaved() {
        openVisit("Hannah Hill", 1)
        tapText(text(R.string.visit_details_hint_caregiver_premium))
        type(R.id.rate_text_field, "1500")
        // Tapped at once (the typed rate enabled it), so that a crash of the tap shows.
        tapText(text(R.string.action_confirm_changes))
        waitUntil("the premium rate") { !shows("EditPremiumRateDialog") }
        pickHolidayPremiumReason()
        saveThisVisitOnly()
        waitUntil("the visit saved") { visit("ov-6202").premiumRate == 1500.0 }
    }

    /** A premium needs its reason. */
    private fun pickHolidayPremiumReason() {
        tapText(text(R.string.visit_details_hint_select_premium_reason))
        tapWhenShown("Holiday")
        tapWhenEnabled(text(R.string.action_confirm_changes))
        waitUntil("the premium reason") { !shows("EditPremiumReasonsDialog") && "Holiday" in texts() }
    }

    @Test
    fun o13VariantVisitKeepOrReplace() {
        openVisit("Hannah Hill", 4)
        assignCaregiver("Dan Helper", "carol", "Carol Giver")
        tapWhenOn(R.id.save_btn)
        // This and the following visits of the series, which holds a visit changed on its own (a variant).
        // Picked once the dialog has read the visit (its date shown), whose mode would check "only this visit" again.
        waitUntil("the recurrence scope") { find<RadioButton>(R.id.single_visit)?.let { it.isChecked && it.text.isNotEmpty() } == true }
        tap(R.id.recurring_visits)
        tapText(text(R.string.action_confirm_changes))
        tap(R.id.warning_btn)
        tapWhenShown(text(R.string.warnings_report_variant_visit_label))
        waitUntil("the variant visit") { shows("VariantVisitWarningDialog") && "Dan Helper" in texts() }
        tap(R.id.replace_button)
        tapWhenOn(R.id.save)
        // Replaced: the variant takes the series' change and its times.
        waitUntil("the series saved") {
            visit("ov-7102").let { it.caregiverId == "cg-1001" && it.start.hour == 8 && !it.isVariant } && visit("ov-7103").caregiverId == "cg-1001"
        }
    }

    @Test
    fun o13SeriesChangeDateNotBeforeItsStart() {
        // Hannah's series starts with her visit in 4 days.
        openVisit("Hannah Hill", 4)
        assignCaregiver("Dan Helper", "carol", "Carol Giver")
        tapWhenOn(R.id.save_btn)
        waitUntil("the recurrence scope") { find<RadioButton>(R.id.single_visit)?.let { it.isChecked && it.text.isNotEmpty() } == true }
        tap(R.id.recurring_visits)
        val start = LocalDate.now().plusDays(4)
        tapText(start.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)))
        tap(com.google.android.material.R.id.mtrl_picker_header_toggle)
        fun takes(day: LocalDate): Boolean {
            type(com.google.android.material.R.id.mtrl_picker_text_input_date, day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
            return find<View>(R.id.confirm_button)!!.isEnabled
        }
        assertTrue(takes(start.plusDays(1)))
        assertFalse(takes(start.minusDays(1)))
    }
}
