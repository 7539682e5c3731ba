/*
 * Keeps the form being filled in, applies answered questions to it and syncs answers with the
 * repository. updateQuestion writes a question into the form. When that question has conditions,
 * it re-evaluates them, changes other questions' visibility and re-posts the form.
 * persistQuestionsToServer sends one section's answers in the background, and
 * submitFormWithoutSignatures sends the form with no signature data. Form is changed in place, so
 * notifyObservers is what tells observers about those changes.
 */
package com.lanvalio.features.forms.ui.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.caregiver.network.form.ConditionalResult
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.FormSignature
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.request.FormSubmission
import com.selsano.core.model.caregiver.network.form.request.UpdateFormQuestions
import com.lanvalio.core.data.repository.forms.FormRepository
import com.lanvalio.features.forms.ext.answersForSection
import com.lanvalio.features.forms.ext.updateConditionalVisibility
import com.lanvalio.features.forms.ext.updateQuestion
import com.lanvalio.features.forms.model.interactor.FormConditionalInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FormViewModel @Inject constructor(private val repository: FormRepository): ViewModel() {

    private val _form = MutableLiveData<Form>()
    val form: LiveData<Form>
        get() = _form
    /**
     * When false, persistQuestionsToServer sends nothing.
     */
    var editable = true

    fun setForm(form: Form?) {
        if (form != null) {
            _form.value = form
        }
    }

    /**
     * Returns true only when the question had conditions and visibility was re-evaluated. An unset
     * form returns false, and so does a question without conditions, though that question is still
     * written into the form.
     */
    fun updateQuestion(updatedQuestion: Question): Boolean {
        val currentForm = _form.value ?: return false
        currentForm.updateQuestion(updatedQuestion)

        // Without conditions, no visibility is changed here, so the form is not re-posted.
        if (updatedQuestion.conditions.isEmpty()) {
            return false
        }

        val conditionalResult = checkConditionals(updatedQuestion)

        conditionalResult.forEach {
            currentForm.updateConditionalVisibility(it)
        }

        notifyObservers()

        return true
    }

    private fun checkConditionals(question: Question): List<ConditionalResult> {
        return FormConditionalInteractor().checkQuestionConditionals(question)
    }

    fun persistQuestionsToServer(sectionIndex: Int?) {
        if(!editable || sectionIndex == null) return
        val currentForm = _form.value ?: return
        // An out-of-range index, such as 3 for a form with 3 sections, is ignored rather than
        // throwing.
        if (sectionIndex < 0 || sectionIndex >= currentForm.sections.size) return

        val currentSection = currentForm.sections[sectionIndex]

        // Used for both the first-opened and first-answered dates when the form lacks them, so
        // both get the same timestamp.
        var now = Calendar.getInstance().time

        val questions = UpdateFormQuestions(
            currentSection.answersForSection,
            currentForm.prefillConfiguration,
            currentForm.formFirstOpenedDate ?: now,
            currentForm.questionFirstAnsweredDate ?: now
        )

        // Runs in viewModelScope, so the request is cancelled if the view model is cleared.
        viewModelScope.launch {
            repository.updateQuestions(
                currentForm.formId,
                questions
            )
        }
    }

    fun submitFormWithoutSignatures(callback: (Unit?, Throwable?) -> Unit) {
        // With no form set, the method returns without invoking the callback.
        val currentForm = _form.value ?: return
        val signatures = emptyList<FormSignature>()
        val os = "Android"
        val version = Build.VERSION.RELEASE
        val device = Build.DEVICE
        // Names, dates and coordinates go as empty strings, unlike the JSON objects built in
        // FormSignatureViewModel.
        val formSubmission = FormSubmission(signatures, "", "", "", os, version, device)
        repository.submitForm(currentForm.formId, formSubmission, callback)
    }

    fun notifyObservers() {
        val latestValue = _form.value
        _form.value = latestValue
    }
}
