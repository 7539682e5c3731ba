package com.selsano.client

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import backend.MedicationState
import com.selsano.client.mpluscare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The medication record of a visit: MA1–MA7, from Fiona's visit today. Android's own graphics draw Material's
 * shapes (the time picker took 20 s under Robolectric's legacy Path.op). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MedicationJobsTest : AppStart() {

    /**
     * Looked up on each call, so every check reads what the app has sent by then.
     */
    private fun mar() = backend.data.area("medications") { MedicationState(backend.data) }

    /** Carol's visit to Fiona today, on its medications tab. */
    private fun openMedications() {
        startUnlocked(carol)
        // Waits for the visit's row before tapping it, as the agenda loads after unlocking.
        waitForText("Fiona Family")
        tapText("Fiona Family")
        tapText(text(R.string.fragment_booking_medications))
        waitForText(text(R.string.administer_medication_button_label))
    }

    /**
     * Matches a part of any text, as a row can show more than the name alone.
     */
    private fun shows(name: String) = waitUntil(name) { texts().any { name in it } }

    /** The next scheduled dose still to give (Metformin at noon). */
    private fun openNextDose() {
        openMedications()
        tapText(text(R.string.administer_medication_button_label))
        waitForText(text(R.string.medication_details_administered_label))
    }

    @Test
    fun ma1Schedule() {
        openMedications()
        shows("Metformin")
        tap(R.id.as_needed_tab)
        shows("Acetaminophen")
    }

    @Test
    fun ma2RecordAScheduledDose() {
        openNextDose()
        tap(R.id.administered_button)
        tap(R.id.medication_administration_submit_button)
        // The key's prefix names the dose's medication; waiting for any such key marks the record
        // sent.
        waitUntil("the dose recorded") { mar().scheduled.keys.any { it.startsWith("adm-med-6002-") } }
        // Reads the entry that comes last in the map's order.
        assertEquals("ADMINISTERED", mar().scheduled.values.last()["administrationResult"])
    }

    @Test
    fun ma2ADoseWithNoResultIsNotSent() {
        openNextDose()
        tap(R.id.medication_administration_submit_button)
        waitForText(text(R.string.administration_validation_failed_error))
        // Still exactly one scheduled record, so the dose with no result was not added.
        assertEquals(1, mar().scheduled.size)
    }

    @Test
    fun ma2ARefusedDoseShowsTheNegativeBadge() {
        openNextDose()
        tap(R.id.refused_button)
        tap(R.id.medication_administration_submit_button)
        // The group's header counts given doses against all of its doses, so "1 of 1" shows the
        // refused dose counted.
        waitForText("1 of 1")
        tapText("Today at 12:00 PM")
        // The badge's text names the result, followed by its time.
        waitUntil("the refused badge") { find<TextView>(R.id.medication_badge_text)?.text?.startsWith("Refused at") == true }
        // Compares with the colour resource for negative results.
        assertEquals(app.getColor(R.color.medication_result_negative_foreground), find<TextView>(R.id.medication_badge_text)!!.currentTextColor)
    }

    @Test
    fun ma3AsNeededDose() {
        openMedications()
        tap(R.id.as_needed_tab)
        tapText(text(R.string.request_approval_button_label))
        type(R.id.reason_field, "Headache")
        tap(R.id.call_outcome_connected)
        type(R.id.approval_details_name_field, "Olivia Office")
        type(R.id.approval_details_notes_field, "Approved by phone")
        tap(R.id.administration_details_date_container)
        // Switches the date picker to text input so the date can be typed.
        tap(com.google.android.material.R.id.mtrl_picker_header_toggle)
        // Today as month, day and year with leading zeros, as the pattern gives.
        type(com.google.android.material.R.id.mtrl_picker_text_input_date, LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        tap(com.google.android.material.R.id.confirm_button)
        tap(R.id.administration_details_time_container)
        // Accepts the time picker at the time it opens with.
        tap(com.google.android.material.R.id.material_timepicker_ok_button)
        tap(R.id.medication_administration_submit_button)
        // The reason typed above picks out this dose among the as-needed records.
        waitUntil("the as-needed dose recorded") { mar().asNeeded.any { it["reason"] == "Headache" } }
    }

    @Test
    fun ma4EmergencyMedication() {
        openMedications()
        tap(R.id.emergency_tab)
        tap(R.id.add_emergency_medication_button)
        type(R.id.emergency_medication_name_field, "Epinephrine")
        type(R.id.emergency_medication_strength_field, "0.3 mg")
        type(R.id.emergency_medication_form_field, "auto-injector")
        type(R.id.emergency_medication_route_field, "intramuscular")
        type(R.id.emergency_medication_dosage_field, "1 injection")
        tap(R.id.emergency_administered_toggle)
        type(R.id.reason_field, "Bee sting, swelling")
        tap(R.id.medication_administration_submit_button)
        waitUntil("the emergency dose recorded") { mar().emergency.isNotEmpty() }
        // bk-5101 is the visit the record must belong to, and single() fails unless exactly one
        // emergency dose was recorded.
        assertEquals("bk-5101", mar().emergency.single()["visitId"])
    }

    @Test
    fun ma5CallTheOffice() {
        openNextDose()
        tap(R.id.medication_administration_call_button)
        tapText(text(R.string.as_needed_call_dialog_action))
        // Either a dial or a call intent counts.
        assertTrue(otherApps.any { it.action == Intent.ACTION_DIAL || it.action == Intent.ACTION_CALL })
    }

    @Test
    fun ma6DrugInformation() {
        openNextDose()
        tap(R.id.medication_administration_drug_info_button)
        waitUntil("the drug notes") {
            // Empty until the web view has data, so the wait keeps polling.
            find<WebView>(R.id.drug_info_content)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }.orEmpty().contains("Give with food")
        }
        // Metformin's picture that the file store holds: the seed's blue placeholder, 120 by 80.
        waitUntil("the drug's picture") {
            val picture = (find<ImageView>(R.id.drug_image)?.drawable as? BitmapDrawable)?.bitmap
            // The centre pixel, (60, 40) of the 120 by 80 picture, must be the placeholder's
            // colour, so another image of the same size fails.
            picture != null && picture.width == 120 && picture.height == 80 && picture.getPixel(60, 40) == 0xFF42A5F5.toInt()
        }
    }

    @Test
    fun ma7FollowUpNote() {
        openNextDose()
        tap(R.id.administered_button)
        tap(R.id.medication_administration_submit_button)
        // A group whose doses are all given starts folded: its header opens it.
        waitForText("1 of 1")
        tapText("Today at 12:00 PM")
        // The label for a dose that has no follow-ups yet.
        tapText(text(R.string.add_follow_up_button_label_zero))
        type(R.id.dialog_follow_up_field, "Blood pressure normal an hour later")
        tapText(text(R.string.follow_up_dialog_button_text))
        // followUps is read as a list; any scheduled record with one in it shows the note was
        // sent.
        waitUntil("the follow-up") { mar().scheduled.values.any { (it["followUps"] as List<*>).isNotEmpty() } }
    }
}
