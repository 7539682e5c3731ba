/*
 * Drives a lead-creation form screen. It loads a form from the repository, converts it into
 * question DTOs for display, applies user edits directly to the loaded Question objects, and
 * reruns conditional visibility after each edit. Every update method follows the same order: find
 * the question by id, mutate it, mark unsaved changes, recompute conditionals, then emit a rebuilt
 * question list. The stored form is the shared state, so updates and submit do nothing until
 * getCreateLeadForm has stored it. Submit validates required questions synchronously, then
 * persists answers and submits the form in a coroutine, reporting the outcome through
 * createdLeadProfileId and progress.
 */
package com.lanvalio.office.ui.leads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.core.model.caregiver.consts.forms.FormQuestionType
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.FormCategory
import com.selsano.core.model.caregiver.network.form.FormSection
import com.selsano.core.model.caregiver.network.form.LeadSourceReferrer
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.request.UpdateFormQuestions
import com.selsano.core.model.caregiver.network.form.search.Referrer
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganization
import com.lanvalio.features.forms.ext.getAnswers
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ext.questionValueAsLeadSourceReferrer
import com.lanvalio.features.forms.ext.updateConditionalVisibility
import com.lanvalio.features.forms.model.interactor.FormConditionalInteractor
import com.lanvalio.office.model.dto.OfficeQuestionDto
import com.lanvalio.office.repository.documents.DocumentsRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CreateLeadViewModel @Inject constructor(
    private val repository: DocumentsRepository,
) : ViewModel() {

    /**
     * The factory converts the whole form on every call, so the displayed list is rebuilt each
     * time rather than patched.
     */
    private val factory = OfficeQuestionUiFactory()

    /**
     * Null until the load coroutine assigns it; lookups, updates and submit all return early while
     * it is null.
     */
    private var form: Form? = null
    /**
     * Set by edits and never reset in this class; hasUnsavedChanges only reads it.
     */
    private var hasUpdatedQuestions: Boolean = false

    /**
     * Created with no replay, so a list emitted while nothing is collecting is dropped and a late
     * collector sees only later emissions.
     */
    private val _questions = MutableSharedFlow<List<OfficeQuestionDto>?>()

    @Suppress("unused")
    val questions: SharedFlow<List<OfficeQuestionDto>?> = _questions.asSharedFlow()

    private val _createdLeadProfileId = MutableSharedFlow<String?>()

    @Suppress("unused")
    val createdLeadProfileId: SharedFlow<String?> = _createdLeadProfileId.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()

    @Suppress("unused")
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()

    fun getCreateLeadForm(geoId: String) {
        viewModelScope.launch {
            _progress.emit(true)

            // Replaces any form loaded earlier, so edits made to the previous form no longer reach
            // the view or submit.
            form = repository.getCreateLeadForm(geoId)

            val questions = factory.processFormAsQuestionDtoList(form)
            _questions.emit(questions)

            _progress.emit(false)
        }
    }

    /**
     * Launched because emit suspends; the rebuild reads the form as it is when the coroutine runs.
     */
    private fun showUpdatedQuestionList() {
        viewModelScope.launch {
            val questions = factory.processFormAsQuestionDtoList(form)
            _questions.emit(questions)
        }
    }

    /**
     * Searches sections in order and, within each section, checks category questions before the
     * section's own questions; the first match wins, so a duplicate id resolves to the earliest
     * one in that order. Returning null makes every caller ignore the edit silently.
     */
    private fun getQuestion(questionId: String): Question? {
        val form = this.form ?: return null

        form.sections.forEach { section ->
            section.categories.forEach { category ->
                category.questions.forEach { question ->
                    if (question.questionId == questionId) {
                        return question
                    }
                }
            }
            section.questions.forEach { question ->
                if (question.questionId == questionId) {
                    return question
                }
            }
        }

        return null
    }

    //region BASIC QUESTION UPDATES
    fun updateBasicQuestion(questionId: String, answer: String?) {
        val question = getQuestion(questionId) ?: return

        // Mutates the form's own Question, which is what submit later reads through getAnswers.
        question.questionValue = answer

        hasUpdatedQuestions = true

        checkQuestionConditionals(question)

        showUpdatedQuestionList()
    }

    fun updateOptionQuestion(questionId: String, optionId: String, checked: Boolean) {
        val question = getQuestion(questionId) ?: return

        when (question.questionType) {
            FormQuestionType.CHECKBOX -> {
                // For a checkbox the method returns right after the matching option changes,
                // skipping conditionals and the list refresh; if no option id matches, it falls
                // through to both without setting the flag.
                question.questionOptions.forEach { option ->
                    if (option.optionId == optionId) {
                        option.isSelected = checked
                        hasUpdatedQuestions = true
                        // Note: we are not checking conditionals for CHECKBOXES
                        return
                    }
                }
            }

            // With options a, b and c, checking b leaves only b selected, while unchecking b
            // clears all three.
            FormQuestionType.RADIO -> {
                question.questionOptions.forEach { option ->
                    if (option.optionId == optionId) {
                        option.isSelected = checked
                    } else {
                        option.isSelected = false
                    }
                }

                hasUpdatedQuestions = true
            }

            else -> {
                // Unlike an unknown question id, which returns silently, a non-option question
                // type throws.
                throw IllegalArgumentException("Expected an option-enabled question (CHECKBOX, RADIO)")
            }
        }

        checkQuestionConditionals(question)

        showUpdatedQuestionList()
    }

    fun updateAddressQuestion(questionId: String, placeId: String, description: String) {
        val question = getQuestion(questionId) ?: return

        // The readable description becomes the answer value, and the place id is kept alongside it
        // on the question.
        question.questionValue = description
        question.placeId = placeId

        hasUpdatedQuestions = true

        checkQuestionConditionals(question)

        showUpdatedQuestionList()
    }
    //endregion

    //region REFERRER UPDATES
    fun updateReferrerForReferrerQuestion(
        questionId: String,
        id: String,
        firstName: String,
        lastName: String
    ) {
        val question = getQuestion(questionId) ?: return

        // Notes are null, so picking a new referrer drops notes from the previous one while the
        // current organization is carried over.
        val newReferrer = Referrer(id, firstName, lastName, null)

        val currentLeadSourceReferrer = question.questionValueAsLeadSourceReferrer

        val updatedLeadSourceReferrer = LeadSourceReferrer(
            referrer = newReferrer,
            organization = currentLeadSourceReferrer?.organization
        )

        question.questionValueAsLeadSourceReferrer = updatedLeadSourceReferrer

        hasUpdatedQuestions = true

        checkQuestionConditionals(question)

        showUpdatedQuestionList()
    }

    fun updateOrganizationForReferrerQuestion(
        questionId: String,
        id: String,
        name: String
    ) {
        val question = getQuestion(questionId) ?: return

        // Likewise, choosing a new organization resets its notes and keeps the current referrer.
        val newReferrerOrganization = ReferrerOrganization(id, name, null)

        val currentLeadSourceReferrer = question.questionValueAsLeadSourceReferrer

        val updatedLeadSourceReferrer = LeadSourceReferrer(
            referrer = currentLeadSourceReferrer?.referrer,
            organization = newReferrerOrganization
        )

        question.questionValueAsLeadSourceReferrer = updatedLeadSourceReferrer

        hasUpdatedQuestions = true

        checkQuestionConditionals(question)

        showUpdatedQuestionList()
    }

    fun updateReferrerNotesForReferrerQuestion(questionId: String, notes: String?) {
        val question = getQuestion(questionId) ?: return

        // Notes apply only once a referrer has been chosen; otherwise the edit is ignored and
        // nothing is marked unsaved.
        val currentLeadSourceReferrer = question.questionValueAsLeadSourceReferrer ?: return
        val currentReferrer = currentLeadSourceReferrer.referrer ?: return

        val updatedReferrer = Referrer(
            id = currentReferrer.id,
            firstName = currentReferrer.firstName,
            lastName = currentReferrer.lastName,
            notes = notes
        )

        val updatedLeadSourceReferrer = LeadSourceReferrer(
            referrer = updatedReferrer,
            organization = currentLeadSourceReferrer.organization
        )

        question.questionValueAsLeadSourceReferrer = updatedLeadSourceReferrer

        hasUpdatedQuestions = true

        checkQuestionConditionals(question)

        showUpdatedQuestionList()
    }

    fun updateOrganizationNotesForReferrerQuestion(questionId: String, notes: String?) {
        val question = getQuestion(questionId) ?: return

        val currentLeadSourceReferrer = question.questionValueAsLeadSourceReferrer ?: return
        // Same rule for organization notes: with no organization chosen yet, the call is a no-op.
        val currentReferrerOrganization = currentLeadSourceReferrer.organization ?: return

        val updatedReferrerOrganization = ReferrerOrganization(
            id = currentReferrerOrganization.id,
            name = currentReferrerOrganization.name,
            notes = notes
        )

        val updatedLeadSourceReferrer = LeadSourceReferrer(
            referrer = currentLeadSourceReferrer.referrer,
            organization = updatedReferrerOrganization
        )

        question.questionValueAsLeadSourceReferrer = updatedLeadSourceReferrer

        hasUpdatedQuestions = true

        checkQuestionConditionals(question)

        showUpdatedQuestionList()
    }
    //endregion

    private fun checkQuestionConditionals(question: Question) {
        // Each conditional result is written back into the form, so the visibility of other
        // questions changes before the list is re-emitted.
        val questionConditionals = FormConditionalInteractor().checkQuestionConditionals(question)
        questionConditionals.forEach { conditionalResult ->
            form?.updateConditionalVisibility(conditionalResult)
        }
    }

    fun hasUnsavedChanges(): Boolean = hasUpdatedQuestions

    /**
     * The return value only says whether validation passed and saving started; success or failure
     * of the save arrives later on createdLeadProfileId.
     */
    fun submit(): Boolean {
        val form = form ?: return false

        val questionList = getFormAsQuestionList(form)

        // Every question collected from the form is checked, and one required question that is not
        // complete fails the whole submit before any network call.
        val allValidQuestions = questionList.all {
            if (it.isRequired && !it.isComplete()) {
                return@all false
            }
            true
        }

        if (!allValidQuestions) {
            return false
        }

        viewModelScope.launch {
            _progress.emit(true)

            val answers = questionList.getAnswers()

            // Both dates fall back to the same submission time when the form never recorded them.
            val currentDate = Calendar.getInstance().time

            val updatedFormQuestions = UpdateFormQuestions(
                questions = answers,
                currentPrefillConfiguration = form.prefillConfiguration,
                formOpenedDate = form.formFirstOpenedDate ?: currentDate,
                questionAnsweredDate = form.questionFirstAnsweredDate ?: currentDate,
            )

            val success = repository.persistQuestions(
                formId = form.formId,
                update = updatedFormQuestions
            )

            // Null signals a failed persist, and submitLeadCreationForm is called only after
            // persistQuestions succeeds.
            if (!success) {
                _createdLeadProfileId.emit(null)
            } else {
                val leadProfileId = repository.submitLeadCreationForm(formId = form.formId)
                _createdLeadProfileId.emit(leadProfileId)
            }

            _progress.emit(false)
        }

        return true
    }

    /**
     * Collects each section's own questions before its category questions, the reverse of
     * getQuestion's search order.
     */
    private fun getFormAsQuestionList(form: Form): List<Question> {
        val questions = mutableListOf<Question>()

        form.sections.forEach { section: FormSection ->
            questions.addAll(section.questions)

            section.categories.forEach { category: FormCategory ->
                questions.addAll(category.questions)
            }
        }

        return questions
    }
}
