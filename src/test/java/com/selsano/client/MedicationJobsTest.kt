package com.selsano.client

import android.content.Intent
import backend.MedicationState
import com.selsano.client.mpluscare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The medication record of a visit (issue 22): MA1–MA7, from Fiona's visit today. */
class MedicationJobsTest : AppStart() {

    private fun text(id: Int) = app.getString(id)

    private fun mar() = backend.data.area("medications") { MedicationState(backend.data) }

    /** Carol's visit to Fiona today, on its medications tab. */
    private fun openMedications() {
        startUnlocked(carol)
        waitForText("Fiona Family")
        tapText("Fiona Family")
        tapText(text(R.string.fragment_booking_medications))
        waitForText(text(R.string.administer_medication_button_label))
    }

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
        waitUntil("the dose recorded") { mar().scheduled.keys.any { it.startsWith("adm-med-6002-") } }
        assertEquals("ADMINISTERED", mar().scheduled.values.last()["administrationResult"])
    }

    @Test
    fun ma2ADoseWithNoResultIsNotSent() {
        openNextDose()
        tap(R.id.medication_administration_submit_button)
        waitForText(text(R.string.administration_validation_failed_error))
        assertEquals(1, mar().scheduled.size)
    }

    @Test
    fun ma5CallTheOffice() {
        openNextDose()
        tap(R.id.medication_administration_call_button)
        tapText(text(R.string.as_needed_call_dialog_action))
        assertTrue(otherApps.any { it.action == Intent.ACTION_DIAL || it.action == Intent.ACTION_CALL })
    }

    @Test
    fun ma7FollowUpNote() {
        openNextDose()
        tap(R.id.administered_button)
        tap(R.id.medication_administration_submit_button)
        // A group whose doses are all given starts folded: its header opens it.
        waitForText("1 of 1")
        tapText("Today at 12:00 PM")
        tapText(text(R.string.add_follow_up_button_label_zero))
        type(R.id.dialog_follow_up_field, "Blood pressure normal an hour later")
        tapText(text(R.string.follow_up_dialog_button_text))
        waitUntil("the follow-up") { mar().scheduled.values.any { (it["followUps"] as List<*>).isNotEmpty() } }
    }
}
