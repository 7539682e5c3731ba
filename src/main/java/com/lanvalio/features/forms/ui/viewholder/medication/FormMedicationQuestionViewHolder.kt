/*
 * Binds one medication question row in a form list: its text, the selected medications, the
 * required-question markers and the add button. Each bind builds a fresh SelectedMedicationAdapter
 * over the question's current value. That adapter's delete callback edits the question, reports it
 * through QuestionUpdateListener and resubmits the returned list. Tapping add asks
 * OpenInputFragmentListener to navigate to the medication search screen, passing the same
 * question.
 */
package com.lanvalio.features.forms.ui.viewholder.medication

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.features.forms.databinding.ListItemFormQuestionMedicationBinding
import com.lanvalio.features.forms.ext.deleteMedicationOption
import com.lanvalio.features.forms.ext.getQuestionValueAsMedicationOptionList
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ui.FormSectionDetailsFragmentDirections
import com.lanvalio.features.forms.ui.OpenInputFragmentListener
import com.lanvalio.features.forms.ui.QuestionUpdateListener

/**
 * canEdit decides whether the add button shows and whether the empty-state text can appear, and it
 * is also handed to each SelectedMedicationAdapter.
 */
class FormMedicationQuestionViewHolder(
    private val binding: ListItemFormQuestionMedicationBinding,
    private val fragmentListener: OpenInputFragmentListener?,
    private val listener: QuestionUpdateListener?,
    private val canEdit: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaced on every bind, so the delete callback reads the adapter built for the question most
     * recently bound.
     */
    private var adapter: SelectedMedicationAdapter? = null

    fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
        with(binding) {
            listItemFormQuestionMedicationDescription.text = question.questionText

            checkForExistingAnswer(question)

            // Both branches set the markers because a recycled holder keeps whatever visibility a
            // previous question left.
            if (question.isRequired) {
                requiredQuestionLogic(emphasizeRequiredQuestions, question.isComplete())
            } else {
                clearRequiredQuestionVisuals()
            }

            listItemFormQuestionMedicationAddButton.setOnClickListener {
                showMedicationSearchFragment(question)
            }
        }
    }

    private fun requiredQuestionLogic(emphasizeRequiredQuestions: Boolean, isComplete: Boolean) {
        binding.listItemFormQuestionMedicationRequiredAsterisk.visibility = View.VISIBLE
        emphasizeRequiredQuestion(emphasize = emphasizeRequiredQuestions, isAnswered = isComplete)
    }

    private fun emphasizeRequiredQuestion(emphasize: Boolean, isAnswered: Boolean) {
        // INVISIBLE keeps the indicator's space, so the layout does not shift. The indicator shows
        // only when emphasize is true and the question is unanswered; for example, emphasize true
        // with an answered question hides it.
        binding.listItemFormQuestionMedicationRequiredIndicator.visibility =
            if (emphasize && !isAnswered) View.VISIBLE else View.INVISIBLE
    }

    private fun clearRequiredQuestionVisuals() {
        // Optional questions use GONE, which removes both markers and the space they take.
        binding.listItemFormQuestionMedicationRequiredAsterisk.visibility = View.GONE
        binding.listItemFormQuestionMedicationRequiredIndicator.visibility = View.GONE
    }

    private fun checkForExistingAnswer(question: Question) {
        // The callback passes the tapped position to deleteMedicationOption, notifies the listener
        // with the same question object, then shows the list that call returns without rebuilding
        // the adapter.
        adapter = SelectedMedicationAdapter(question, fragmentListener, canEdit) { position ->
            val selectedMedications = question.deleteMedicationOption(position)
            listener?.onQuestionUpdated(question)
            adapter?.submitList(selectedMedications)
        }

        binding.listItemFormQuestionMedicationSelectedList.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = this@FormMedicationQuestionViewHolder.adapter
        }

        val list = question.getQuestionValueAsMedicationOptionList()
        adapter?.submitList(list)
        configureAddButtonAndEmptyState(showEmptyState = list.isEmpty())
    }

    private fun configureAddButtonAndEmptyState(showEmptyState: Boolean) {
        // Read-only rows show the empty-state text only when no medication is selected. Editable
        // rows never show it and show the add button instead.
        if (!canEdit) {
            binding.listItemFormQuestionMedicationAddButton.visibility = View.GONE
            if (showEmptyState) {
                binding.listItemFormQuestionMedicationEmptyState.visibility = View.VISIBLE
            } else {
                binding.listItemFormQuestionMedicationEmptyState.visibility = View.GONE
            }
        } else {
            binding.listItemFormQuestionMedicationAddButton.visibility = View.VISIBLE
            binding.listItemFormQuestionMedicationEmptyState.visibility = View.GONE
        }
    }

    private fun showMedicationSearchFragment(question: Question) {
        val medicationSearchDirections =
            FormSectionDetailsFragmentDirections.actionFormSectionDetailsFragmentToMedicationSearchFragment(
                question
            )
        // When fragmentListener is null, the tap does nothing.
        fragmentListener?.showInputFragment(medicationSearchDirections)
    }
}
