package com.selsano.client

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import backend.FormsState
import backend.files
import com.lanvalio.features.forms.ui.FormCompleteActivity
import com.selsano.client.mpluscare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Forms (issue 22): FO1–FO8, from the caregiver's drawer. */
class FormsJobsTest : AppStart() {

    private fun forms() = backend.data.area("forms") { FormsState(backend.data) }

    private fun openForms() {
        startUnlocked(carol)
        tapMenuItem(R.id.nav_forms)
        waitForText("Caregiver self-assessment")
    }

    /** A new incident report from its template, opened on its one section. */
    private fun newIncidentReport() {
        openForms()
        tapText("Incident report")
        tapText("What happened")
        waitForText("Describe the incident")
    }

    /** Answers the first text question shown through its input dialog. */
    private fun answerText(answer: String) {
        tap(R.id.list_item_form_question_text_value)
        type(R.id.dialog_form_text_question_input_value, answer)
        tap(R.id.dialog_form_text_question_input_done_button)
        waitForText(answer)
    }

    /** Draws a stroke on the signature pad with this id. */
    private fun sign(id: Int) {
        val pad = find<View>(id)!!
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 160f)
            .forEachIndexed { i, (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, action, x, x / 2 + 10f, 0)) }
        settle()
    }

    @Test
    fun fo1FormList() {
        openForms()
        assertEquals(2, texts().count { it == "Caregiver self-assessment" })
    }

    @Test
    fun fo2NewFormFromATemplate() {
        openForms()
        tapText("Incident report")
        waitForText("What happened")
        assertEquals(listOf("FT-101"), forms().forms.filter { it.formId.startsWith("frm-new-") }.map { it.template["formNum"] })
    }

    @Test
    fun fo3AFormsLinkedVisit() {
        openForms()
        tapText(app.getString(R.string.form_list_item_booking_button_text))
        waitForText("Help Fiona with her morning routine and a short walk.")
    }

    @Test
    fun fo4ConditionalQuestionShowsOnItsAnswer() {
        newIncidentReport()
        assertFalse("Who was hurt, and how?" in texts())
        tapText("Yes")
        waitForText("Who was hurt, and how?")
    }

    @Test
    fun fo7ARequiredAnswerMissingKeepsReviewClosed() {
        newIncidentReport()
        tapText("No")
        pressBack()
        waitForText(app.getString(R.string.form_details_required_questions_remaining))
        assertFalse(find<View>(R.id.form_details_review_button)!!.isEnabled)
    }

    @Test
    fun fo7ReviewAndSubmit() {
        newIncidentReport()
        answerText("Slipped on the porch step")
        tapText("No")
        pressBack()
        tap(R.id.form_details_review_button)
        tap(R.id.form_review_submit_button)
        waitUntil("the form complete screen") { top is FormCompleteActivity }
        assertEquals("SUBMITTED", forms().forms.last().status)
    }

    @Test
    fun fo8SignAndSubmit() {
        openForms()
        tapText("Caregiver self-assessment")
        tapText("About you")
        tapText("No")
        pressBack()
        tap(R.id.form_details_review_button)
        tap(R.id.form_review_submit_button)
        type(R.id.form_signer_name_first_name_entry, "Carol")
        type(R.id.form_signer_name_last_name_entry, "Giver")
        tap(R.id.form_signer_name_continue_button)
        sign(R.id.form_signature_pad)
        tap(R.id.form_signature_accept_btn)
        waitUntil("the form complete screen") { top is FormCompleteActivity }
        val form = forms().forms.single { it.status == "SUBMITTED" && it.caregiver == "cg-1001" && it.client == null }
        assertEquals("Carol Giver", form.signed["sig-caregiver"]!!["signerName"])
    }
}
