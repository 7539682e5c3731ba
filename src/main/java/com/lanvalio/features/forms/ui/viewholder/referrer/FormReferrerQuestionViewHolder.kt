/*
 * Binds a form row for a referrer question. It shows the question text, the stored referrer and
 * organization answer, and required-question markers, and when editing is allowed it wires taps to
 * open search screens or a text dialog. Answers are read and written through
 * getQuestionValueAsLeadSourceReferrer and setQuestionValueAsLeadSourceReferrer. Picking a
 * referrer or organization goes out through fragmentListener navigation. Notes edits come back
 * through the dialog callback, which rebuilds the LeadSourceReferrer with the new notes and
 * reports it to questionListener. Each listener is nullable, and a null listener makes its action
 * do nothing.
 */
package com.lanvalio.features.forms.ui.viewholder.referrer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.LeadSourceReferrer
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.Referrer
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganization
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.ListItemFormQuestionReferrerBinding
import com.lanvalio.features.forms.ext.getQuestionValueAsLeadSourceReferrer
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ext.setQuestionValueAsLeadSourceReferrer
import com.lanvalio.features.forms.ui.FormSectionDetailsFragmentDirections
import com.lanvalio.features.forms.ui.OpenInputDialogListener
import com.lanvalio.features.forms.ui.OpenInputFragmentListener
import com.lanvalio.features.forms.ui.QuestionUpdateListener

/**
 * canEdit is fixed for the holder's lifetime, so a holder either sets all four click listeners on
 * every bind or never sets any.
 */
class FormReferrerQuestionViewHolder(private val binding: ListItemFormQuestionReferrerBinding,
                                     private val fragmentListener: OpenInputFragmentListener?,
                                     private val dialogListener: OpenInputDialogListener?,
                                     private val questionListener: QuestionUpdateListener?,
                                     private val canEdit: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click lambdas capture the question and read its value again at tap time, so a dialog
     * opened after a notes edit shows the latest notes, not the ones from bind time.
     */
    fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
        binding.formQuestionReferrerDescription.text = question.questionText
        checkForExistingAnswer(question)
        if (question.isRequired) {
            requiredQuestionLogic(emphasizeRequiredQuestions, question.isComplete())
        } else {
            clearRequiredQuestionVisuals()
        }

        if (canEdit) {
            binding.formQuestionReferrerValue.setOnClickListener {
                showReferrerSearchFragment(question)
            }
            binding.formQuestionReferrerNotesValue.setOnClickListener {
                // The dialog is prefilled with the referrer's current notes, or with null when no
                // referrer has been chosen yet.
                showTextInputDialog(
                    binding.root.context.getString(R.string.form_referrer_notes_label),
                    question.getQuestionValueAsLeadSourceReferrer()?.referrer?.notes
                ) {
                    updateReferrerNotes(question, it)
                }
            }
            binding.formQuestionReferrerOrganizationValue.setOnClickListener {
                showOrganizationSearchFragment(question)
            }
            binding.formQuestionReferrerOrganizationNotesValue.setOnClickListener {
                showTextInputDialog(
                    binding.root.context.getString(R.string.form_referrer_organization_notes_label),
                    question.getQuestionValueAsLeadSourceReferrer()?.organization?.notes
                ) {
                    updateOrganizationNotes(question, it)
                }
            }
        }
    }

    /**
     * Every required question shows the asterisk; only the separate indicator depends on emphasis
     * and completeness.
     */
    private fun requiredQuestionLogic(emphasizeRequiredQuestions: Boolean, isComplete: Boolean) {
        binding.formQuestionReferrerRequiredAsterisk.visibility = View.VISIBLE
        emphasizeRequiredQuestion(emphasizeRequiredQuestions, isComplete)
    }

    private fun emphasizeRequiredQuestion(emphasize: Boolean, isComplete: Boolean) {
        // The indicator is VISIBLE only when emphasize is true and the question is incomplete;
        // every other combination gives INVISIBLE, which keeps its space in the layout.
        binding.formQuestionReferrerRequiredIndicator.visibility =
            if (!emphasize || isComplete) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Optional questions use GONE, which removes both markers from the layout entirely.
     */
    private fun clearRequiredQuestionVisuals() {
        binding.formQuestionReferrerRequiredAsterisk.visibility = View.GONE
        binding.formQuestionReferrerRequiredIndicator.visibility = View.GONE
    }

    /**
     * Each notes heading and container is shown only when its matching part of the answer exists.
     * For example, an answer with a referrer but no organization shows the referrer notes and
     * hides the organization notes, so notes cannot be opened before that part has been picked.
     */
    private fun checkForExistingAnswer(question: Question) {
        val referrer = question.getQuestionValueAsLeadSourceReferrer()
        binding.formQuestionReferrerNotesHeading.visibility = if (referrer?.referrer != null) View.VISIBLE else View.GONE
        binding.formQuestionReferrerNotesContainer.visibility = if (referrer?.referrer != null) View.VISIBLE else View.GONE
        binding.formQuestionReferrerOrganizationNotesHeading.visibility = if (referrer?.organization != null) View.VISIBLE else View.GONE
        binding.formQuestionReferrerOrganizationNotesContainer.visibility = if (referrer?.organization == null) View.GONE else View.VISIBLE
        // With no stored answer or no referrer the value falls back to an empty string; otherwise
        // it is first and last name joined by one space.
        val referrerName = referrer?.referrer?.let {
            "${it.firstName} ${it.lastName}"
        } ?: ""
        binding.formQuestionReferrerValue.text = referrerName
        // These lines can receive null when a part is missing, which leaves the view's text empty.
        binding.formQuestionReferrerNotesValue.text = referrer?.referrer?.notes
        binding.formQuestionReferrerOrganizationValue.text = referrer?.organization?.name
        binding.formQuestionReferrerOrganizationNotesValue.text = referrer?.organization?.notes
    }

    /**
     * Passes the whole Question as the navigation argument to the referrer search screen.
     */
    private fun showReferrerSearchFragment(question: Question) {
        fragmentListener?.showInputFragment(
            FormSectionDetailsFragmentDirections.actionFormSectionDetailsFragmentToReferrerSearchFragment(
                question
            )
        )
    }

    private fun showOrganizationSearchFragment(question: Question) {
        fragmentListener?.showInputFragment(
            FormSectionDetailsFragmentDirections.actionFormSectionDetailsFragmentToReferrerOrganizationSearchFragment(
                question
            )
        )
    }

    /**
     * If there is no stored answer or no referrer, nothing happens: the question, the view and the
     * listener are left untouched. Otherwise the referrer's id and names are kept, only notes is
     * replaced, and the existing organization is carried over unchanged.
     */
    private fun updateReferrerNotes(question: Question, notes: String) {
        question.getQuestionValueAsLeadSourceReferrer()?.apply {
            referrer?.let {
                val updatedReferrer = Referrer(
                    id = it.id,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    notes = notes
                )
                question.setQuestionValueAsLeadSourceReferrer(
                    LeadSourceReferrer(
                        updatedReferrer,
                        organization
                    )
                )
                binding.formQuestionReferrerNotesValue.text = notes
                // The listener is told only after the question value and the visible text have
                // both been updated.
                questionListener?.onQuestionUpdated(question)
            }
        }
    }

    /**
     * This mirrors updateReferrerNotes. It does nothing without a stored organization, keeps the
     * organization's id and name, and carries over the current referrer.
     */
    private fun updateOrganizationNotes(question: Question, notes: String) {
        question.getQuestionValueAsLeadSourceReferrer()?.apply {
            organization?.let {
                val updatedOrganization = ReferrerOrganization(
                    id = it.id,
                    name = it.name,
                    notes = notes
                )
                question.setQuestionValueAsLeadSourceReferrer(
                    LeadSourceReferrer(
                        referrer,
                        updatedOrganization
                    )
                )
                binding.formQuestionReferrerOrganizationNotesValue.text = notes
                questionListener?.onQuestionUpdated(question)
            }
        }
    }

    /**
     * isNumberInput is false, so the dialog asks for free text. If dialogListener is null, no
     * dialog opens and the callback never runs.
     */
    private fun showTextInputDialog(title: String, value: String?, callback: (String) -> Unit) {
        dialogListener?.showInputDialogFragment(
            title = title,
            value = value,
            isNumberInput = false,
            answerCallback = callback
        )
    }
}
