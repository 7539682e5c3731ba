/*
 * Shows a form question whose answer is a list of ICD-10 codes, with the chosen codes in a nested
 * RecyclerView and an add button. bind sets the text, builds a new SelectedICD10CodeAdapter from
 * the question's current value, then applies the required-question visuals and wires the add
 * button. Deleting a code through the nested adapter changes the question with deleteICD10Code,
 * notifies the QuestionUpdateListener and resubmits the shortened list. The add button opens the
 * search screen through OpenInputFragmentListener, unless the question allows only one code and
 * already has one, in which case it shows a dialog.
 */
package com.lanvalio.features.forms.ui.viewholder.icd10

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.ListItemFormQuestionIcd10ListBinding
import com.lanvalio.features.forms.ext.deleteICD10Code
import com.lanvalio.features.forms.ext.getQuestionValueAsICD10CodeList
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ui.FormSectionDetailsFragmentDirections
import com.lanvalio.features.forms.ui.OpenInputFragmentListener
import com.lanvalio.features.forms.ui.QuestionUpdateListener
import com.lanvalio.features.shared.ui.DialogsConsolidator

class FormICD10ListQuestionViewHolder(
    private val binding: ListItemFormQuestionIcd10ListBinding,
    private val fragmentListener: OpenInputFragmentListener?,
    private val listener: QuestionUpdateListener?,
    private val canEdit: Boolean
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Replaced on every bind. The delete callback reads this field when it runs, so it resubmits
     * to whichever adapter is current at that moment.
     */
    private var adapter: SelectedICD10CodeAdapter? = null

    fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
        with(binding) {
            listItemFormQuestionIcd10ListDescription.text = question.questionText

            checkForExistingAnswer(question)

            // A required question always shows the asterisk; whether the indicator also shows
            // depends on emphasis and completeness.
            if (question.isRequired) {
                requiredQuestionLogic(emphasizeRequiredQuestions, question.isComplete())
            } else {
                clearRequiredQuestionVisuals()
            }

            // Set again on every bind so that the click acts on the question bound most recently.
            listItemFormQuestionIcd10ListAddButton.setOnClickListener {
                showICD10CodeSearchFragment(question)
            }
        }
    }

    private fun ListItemFormQuestionIcd10ListBinding.requiredQuestionLogic(
        emphasizeRequiredQuestions: Boolean,
        isComplete: Boolean
    ) {
        listItemFormQuestionIcd10ListRequiredAsterisk.visibility = View.VISIBLE
        emphasizeRequiredQuestion(emphasizeRequiredQuestions, isComplete)
    }

    private fun ListItemFormQuestionIcd10ListBinding.emphasizeRequiredQuestion(
        emphasize: Boolean,
        isComplete: Boolean
    ) {
        // Only emphasize=true together with isComplete=false gives VISIBLE; the other three cases
        // give INVISIBLE. That keeps the space reserved, unlike the GONE used for questions that
        // are not required.
        listItemFormQuestionIcd10ListRequiredIndicator.visibility =
        if (emphasize && !isComplete) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun ListItemFormQuestionIcd10ListBinding.clearRequiredQuestionVisuals() {
        listItemFormQuestionIcd10ListRequiredAsterisk.visibility = View.GONE
        listItemFormQuestionIcd10ListRequiredIndicator.visibility = View.GONE
    }

    private fun checkForExistingAnswer(question: Question) {
        adapter = SelectedICD10CodeAdapter(
            question,
            fragmentListener,
            canEdit
        ) { codeIndex ->
            val newCodes = question.deleteICD10Code(codeIndex)
            // The question has already been changed at this point, so the listener sees the list
            // without the removed code.
            listener?.onQuestionUpdated(question)
            adapter?.submitList(newCodes)
        }

        with(binding) {
            // A new LinearLayoutManager is attached each time the holder is bound.
            listItemFormQuestionIcd10ListSelectedList.layoutManager =
                LinearLayoutManager(itemView.context)

            listItemFormQuestionIcd10ListSelectedList.adapter = adapter

            val codes = question.getQuestionValueAsICD10CodeList()
            adapter?.submitList(codes)
            // Emptiness only matters in the read-only state; see configureAddButtonAndEmptyState.
            configureAddButtonAndEmptyState(codes.isEmpty())
        }
    }

    /**
     * When editable, the add button is shown and the empty state stays hidden even with no codes.
     * When read-only, the button is hidden and the empty state appears only for an empty list; for
     * example canEdit=false with no codes shows the empty state.
     */
    private fun configureAddButtonAndEmptyState(showEmptyState: Boolean) {
        with(binding) {
            if (canEdit) {
                listItemFormQuestionIcd10ListAddButton.visibility = View.VISIBLE
                listItemFormQuestionIcd10ListEmptyState.visibility = View.GONE
            } else {
                listItemFormQuestionIcd10ListAddButton.visibility = View.GONE
                listItemFormQuestionIcd10ListEmptyState.visibility =
                    if (showEmptyState) View.VISIBLE else View.GONE
            }
        }
    }

    private fun showICD10CodeSearchFragment(question: Question) {
        // Only one active diagnosis is allowed when the question is limited to a single code
        if (
            question.metadata?.singleICD10 == true &&
            question.getQuestionValueAsICD10CodeList().isNotEmpty()
        ) {
            // The only button is OK with a null listener, so it just closes the dialog and no
            // navigation happens.
            DialogsConsolidator.showDialog(binding.root.context) {
                setTitle(R.string.forms_icd10_active_diagnosis_dialog_title)
                setMessage(R.string.forms_icd10_active_diagnosis_dialog_message)
                setPositiveButton(android.R.string.ok, null)
            }
        } else {
            // If fragmentListener is null, the click does nothing.
            fragmentListener?.showInputFragment(
                FormSectionDetailsFragmentDirections.actionFormSectionDetailsFragmentToICD10CodeSearchFragment(question)
            )
        }
    }
}
