/*
 * Shows one task question: its text, the tasks already chosen as its answer in a nested list,
 * required-question markers, and an add button that navigates to task search. Each bind builds a
 * new SelectedTaskAdapter over the question's current value. Removing a row calls
 * question.deleteTask, notifies the update listener and resubmits the returned list. canEdit
 * decides whether the add button or the empty-state view can appear, and the required flag, the
 * emphasis flag and isComplete decide the asterisk and indicator.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.features.forms.databinding.ListItemFormQuestionTaskBinding
import com.lanvalio.features.forms.ext.deleteTask
import com.lanvalio.features.forms.ext.getQuestionValueAsTaskList
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ui.FormSectionDetailsFragmentDirections
import com.lanvalio.features.forms.ui.OpenInputFragmentListener
import com.lanvalio.features.forms.ui.QuestionUpdateListener

class FormTaskQuestionViewHolder(
    private val binding: ListItemFormQuestionTaskBinding,
    private val fragmentListener: OpenInputFragmentListener?,
    private val listener: QuestionUpdateListener?,
    private val canEdit: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is reassigned on every bind, and the delete lambda reads this field, so a delete always
     * resubmits to the adapter from the latest bind.
     */
    private var adapter: SelectedTaskAdapter? = null

    fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
        binding.apply {
            listItemFormQuestionTaskDescription.text = question.questionText

            checkForExistingAnswer(question)

            // Non-required questions have their markers removed entirely, so a recycled holder
            // never keeps a required question's markers.
            if (question.isRequired) {
                requiredQuestionLogic(emphasizeRequiredQuestions, question.isComplete())
            } else {
                clearRequiredQuestionVisuals()
            }

            listItemFormQuestionTaskAddButton.setOnClickListener {
                showTaskSearchFragment(question)
            }
        }
    }

    private fun requiredQuestionLogic(
        emphasizeRequiredQuestion: Boolean,
        questionIsComplete: Boolean
    ) {
        binding.apply {
            listItemFormQuestionTaskRequiredAsterisk.isVisible = true
        }
        emphasizeRequiredQuestion(emphasizeRequiredQuestion, questionIsComplete)
    }

    private fun emphasizeRequiredQuestion(
        emphasizeRequiredQuestion: Boolean,
        questionIsComplete: Boolean
    ) {
        binding.apply {
            // The indicator shows only when emphasis is requested and the answer is incomplete.
            // With emphasis on and complete false it is visible; with complete true or emphasis
            // off it is invisible. It still takes up space, unlike the gone state in
            // clearRequiredQuestionVisuals.
            listItemFormQuestionTaskRequiredIndicator.isInvisible =
                !emphasizeRequiredQuestion || questionIsComplete
        }
    }

    private fun clearRequiredQuestionVisuals() {
        binding.apply {
            listItemFormQuestionTaskRequiredAsterisk.isGone = true
            listItemFormQuestionTaskRequiredIndicator.isGone = true
        }
    }

    private fun checkForExistingAnswer(
        question: Question
    ) {
        // The index is the adapter position of the row whose remove button was pressed.
        adapter = SelectedTaskAdapter(question, fragmentListener, canEdit) { index ->
            val asList = question.deleteTask(index)
            // The listener gets the same question object that deleteTask was just called on.
            listener?.onQuestionUpdated(question)
            // The list returned by deleteTask is resubmitted, so the row leaves the nested list.
            adapter?.submitList(asList)
        }
        binding.apply {
            // The layout manager and adapter are attached again on every bind, so the nested list
            // always shows this question's adapter.
            listItemFormQuestionTaskSelectedList.layoutManager = LinearLayoutManager(itemView.context)
            listItemFormQuestionTaskSelectedList.adapter = adapter
            val asList = question.getQuestionValueAsTaskList()
            adapter?.submitList(asList)
            // The empty check uses the list built from the question value during this bind.
            configureAddButtonAndEmptyState(asList.isEmpty())
        }
    }

    private fun configureAddButtonAndEmptyState(isEmpty: Boolean) {
        binding.apply {
            // When editable, the add button shows and the empty state stays hidden whatever the
            // count. When read-only, the button is hidden and the empty state appears only when no
            // tasks are chosen.
            if (canEdit) {
                listItemFormQuestionTaskAddButton.isVisible = true
                listItemFormQuestionTaskEmptyState.isGone = true
            } else {
                listItemFormQuestionTaskAddButton.isGone = true
                if (isEmpty) {
                    listItemFormQuestionTaskEmptyState.isVisible = true
                } else {
                    listItemFormQuestionTaskEmptyState.isGone = true
                }
            }
        }
    }

    private fun showTaskSearchFragment(question: Question) {
        val action =
            FormSectionDetailsFragmentDirections.actionFormSectionDetailsFragmentToTaskSearchFragment(
                question
            )
        // Nothing happens when no fragment listener was supplied.
        fragmentListener?.showInputFragment(action)
    }
}
