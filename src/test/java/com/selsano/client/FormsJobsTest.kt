package com.selsano.client

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.FormsState
import backend.files
import com.lanvalio.features.forms.ui.FormCompleteActivity
import com.selsano.client.mpluscare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * Forms: FO1–FO8, from the caregiver's drawer. Native graphics decode the camera's photo (FO6); the
 * whole class runs in one sandbox, as a second one can't load the SQLCipher stand-in library again.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FormsJobsTest : AppStart() {

    /**
     * Looked up on each call rather than kept, so every assertion reads what the app has sent up
     * to that moment.
     */
    private fun forms() = backend.data.area("forms") { FormsState(backend.data) }

    private fun openForms() {
        // The template's title shows only once the list has loaded, so the wait marks the screen
        // ready.
        startUnlocked(carol)
        tapMenuItem(R.id.nav_forms)
        waitForText("Caregiver self-assessment")
    }

    /** A new incident report from its template, opened on its one section. */
    private fun newIncidentReport() {
        openForms()
        // Tapping a template creates a new form, as fo2 checks with its frm-new- id, and the
        // section tap then opens its one section.
        tapText("Incident report")
        tapText("What happened")
        waitForText("Describe the incident")
    }

    /** Answers the first text question shown through its input dialog. */
    private fun answerText(answer: String) {
        // Taps the first text question's value, so it answers whichever text question comes first
        // on the screen.
        tap(R.id.list_item_form_question_text_value)
        type(R.id.dialog_form_text_question_input_value, answer)
        tap(R.id.dialog_form_text_question_input_done_button)
        // The answer's text shows on the screen only after the dialog is done, so the wait also
        // marks the dialog closed.
        waitForText(answer)
    }

    /** Draws a stroke on the signature pad with this id. */
    private fun sign(id: Int) {
        val pad = find<View>(id)!!
        val time = SystemClock.uptimeMillis()
        // Four events 20 ms apart with y = x / 2 + 10, so the stroke runs through (10,15),
        // (60,40), (120,70) and (160,90) and ends 60 ms after it starts.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 160f)
            .forEachIndexed { i, (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, action, x, x / 2 + 10f, 0)) }
        // Lets the pad take in the events before the caller taps accept.
        settle()
    }

    @Test
    fun fo1FormList() {
        openForms()
        assertEquals(3, texts().count { it == "Caregiver self-assessment" }) // Carol's two forms and their template
    }

    @Test
    fun fo2NewFormFromATemplate() {
        openForms()
        tapText("Incident report")
        waitForText("What happened")
        // Only forms the app created carry the frm-new- prefix, and the list must be exactly one
        // FT-101, so a form created twice would fail.
        assertEquals(listOf("FT-101"), forms().forms.filter { it.formId.startsWith("frm-new-") }.map { it.template["formNum"] })
    }

    @Test
    fun fo3AFormsLinkedVisit() {
        openForms()
        // The label comes from the app's resources, and the visit's description then shows the
        // linked visit was opened.
        tapText(app.getString(R.string.form_list_item_booking_button_text))
        waitForText("Help Fiona with her morning routine and a short walk.")
    }

    @Test
    fun fo4ConditionalQuestionShowsOnItsAnswer() {
        newIncidentReport()
        // Checked before any answer, so the question must be hidden until "Yes" is tapped.
        assertFalse("Who was hurt, and how?" in texts())
        tapText("Yes")
        waitForText("Who was hurt, and how?")
    }

    @Test
    fun fo5AddressLookUp() {
        openForms()
        tapText("Caregiver self-assessment")
        tapText("Contacts and documents")
        tapText("Where you live") // a category opens on its header
        tap(R.id.form_question_single_select_value)
        // "Oak L" is five characters, which is past the four at which the search starts.
        type(R.id.address_search_text, "Oak L") // the search starts at four characters
        tapText("4 Oak Lane, Springfield, IL 62702")
        waitForText("4 Oak Lane, Springfield, IL 62702")
    }

    /** Takes a photo for the Team question's answer, until it shows. */
    private fun photoAnswer() {
        openForms()
        tapText("Caregiver self-assessment")
        tapText("Contacts and documents")
        tapText("Team")
        tapText(app.getString(R.string.forms_image_take_photo))
        // single() fails unless exactly one capture intent went out.
        val camera = otherApps.single { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        @Suppress("DEPRECATION")
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        answerOtherApp(camera, Activity.RESULT_OK)
        // One item in the selected images list means the photo was taken into the answer.
        waitUntil("the photo shown") { find<RecyclerView>(R.id.list_item_form_question_image_selected_list)?.adapter?.itemCount == 1 }
    }

    @Test
    fun fo6APhotoAnswerIsUploaded() {
        photoAnswer()
        pressBack()
        val key = backend.files().keys.single { it.startsWith("acme-stand-in/users/cg-1001/") }.substringAfter('/')
        waitUntil("the answer sent") { forms().forms.any { f -> f.allQuestions.any { it["questionValue"].toString().contains(key) } } }
    }

    @Test
    fun fo6ARemovedPhotoIsDeleted() {
        photoAnswer()
        // The full key is kept here, as the file store's keys include the first segment.
        val key = backend.files().keys.single { it.startsWith("acme-stand-in/users/cg-1001/") }
        tap(R.id.list_item_form_question_selected_image_remove_button)
        waitUntil("the photo deleted") { key !in backend.files() }
    }

    @Test
    fun fo7ARequiredAnswerMissingKeepsReviewClosed() {
        newIncidentReport()
        // Answering "No" leaves the required text question unanswered, so review must stay
        // disabled.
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
        // single() fails unless exactly one submitted form is Carol's own and belongs to no
        // client.
        val form = forms().forms.single { it.status == "SUBMITTED" && it.caregiver == "cg-1001" && it.client == null }
        // The signer's name is the first and last name typed on the signer screen, joined by a
        // space.
        assertEquals("Carol Giver", form.signed["sig-caregiver"]!!["signerName"])
    }
}
