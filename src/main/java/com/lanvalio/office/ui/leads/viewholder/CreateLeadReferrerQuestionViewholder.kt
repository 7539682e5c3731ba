/*
 * Shows a referrer question made of two halves, a referrer and an organization, each with its own
 * notes. bind hides the notes rows of any half whose value is null, fills all four text fields,
 * and gives each field a click handler. Each click asks the fragment listener to open either a
 * search screen for the value or a notes screen. Every request carries the same question id plus a
 * type that chooses the half. The notes screens also get a title and the current notes to edit.
 */
package com.lanvalio.office.ui.leads.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.ListItemFormQuestionReferrerBinding
import com.lanvalio.office.model.consts.CreateLeadReferrerInputType
import com.lanvalio.office.model.dto.OfficeQuestionDto
import com.lanvalio.office.ui.leads.SimpleInputFragmentListener

class CreateLeadReferrerQuestionViewholder(
    private val binding: ListItemFormQuestionReferrerBinding,
    private val fragmentListener: SimpleInputFragmentListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(question: OfficeQuestionDto.ReferrerQuestion) {
        binding.formQuestionReferrerDescription.text = question.questionText
        // The referrer value stays visible even when it is null, so the user can still tap it to
        // search. Only its notes heading and notes container depend on it.
        binding.formQuestionReferrerNotesHeading.visibility = if (question.referrer != null) View.VISIBLE else View.GONE
        binding.formQuestionReferrerNotesContainer.visibility = if (question.referrer != null) View.VISIBLE else View.GONE
        binding.formQuestionReferrerOrganizationNotesHeading.visibility = if (question.organization != null) View.VISIBLE else View.GONE
        binding.formQuestionReferrerOrganizationNotesContainer.visibility = if (question.organization != null) View.VISIBLE else View.GONE
        // A null value here shows as empty text.
        binding.formQuestionReferrerValue.text = question.referrer
        binding.formQuestionReferrerNotesValue.text = question.referrerNotes
        binding.formQuestionReferrerOrganizationValue.text = question.organization
        binding.formQuestionReferrerOrganizationNotesValue.text = question.organizationNotes
        binding.formQuestionReferrerRequiredAsterisk.visibility = if (question.required) View.VISIBLE else View.GONE

        // Referrer and organization share one question id. type tells the listener which half
        // to update.
        binding.formQuestionReferrerValue.setOnClickListener {
            fragmentListener?.showReferrerSearchInputFragment(
                type = CreateLeadReferrerInputType.REFERRER,
                questionId = question.id
            )
        }

        binding.formQuestionReferrerNotesValue.setOnClickListener {
            // The title is read from resources at tap time. The existing notes come from the
            // question bound when the listener was set.
            val title = binding.root.context.getString(R.string.form_referrer_notes_label)
            val existingNotes = question.referrerNotes
            fragmentListener?.showReferrerNotesInputFragment(
                type = CreateLeadReferrerInputType.REFERRER,
                questionId = question.id,
                title = title,
                value = existingNotes
            )
        }

        binding.formQuestionReferrerOrganizationValue.setOnClickListener {
            fragmentListener?.showReferrerSearchInputFragment(
                type = CreateLeadReferrerInputType.ORGANIZATION,
                questionId = question.id
            )
        }

        binding.formQuestionReferrerOrganizationNotesValue.setOnClickListener {
            // This follows the same flow as the referrer notes, but with the organization label,
            // the organization notes and the ORGANIZATION type.
            val title = binding.root.context.getString(R.string.form_referrer_organization_notes_label)
            val existingNotes = question.organizationNotes
            fragmentListener?.showReferrerNotesInputFragment(
                type = CreateLeadReferrerInputType.ORGANIZATION,
                questionId = question.id,
                title = title,
                value = existingNotes
            )
        }
    }
}
