/*
 * Shows one goal-type form question: its text, the goals already chosen as its answer in a nested
 * list, required-question markers and an add button. bind builds a fresh SelectedGoalAdapter for
 * each question and fills it from the question's value. It sends deletions back through
 * QuestionUpdateListener. Adding and editing both open the goal edit screen through
 * OpenInputFragmentListener. canEdit decides whether the add, edit and remove controls appear.
 */
package com.lanvalio.features.forms.ui.viewholder.goal

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.features.forms.databinding.ListItemFormQuestionGoalBinding
import com.lanvalio.features.forms.ext.deleteGoal
import com.lanvalio.features.forms.ext.getQuestionValueAsGoalList
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ui.FormSectionDetailsFragmentDirections
import com.lanvalio.features.forms.ui.OpenInputFragmentListener
import com.lanvalio.features.forms.ui.QuestionUpdateListener

internal class FormGoalQuestionViewHolder(
  private val binding: ListItemFormQuestionGoalBinding,
  private val fragmentListener: OpenInputFragmentListener?,
  private val listener: QuestionUpdateListener?,
  private val canEdit: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Replaced on every bind; the delete callback reads this field when it runs, so it reaches the
   * adapter from the latest bind.
   */
  private var adapter: SelectedGoalAdapter? = null

  fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
    binding.listItemFormQuestionGoalDescription.text = question.questionText
    // Runs before the required markers are set, and hands the whole question to the adapter so
    // every nested row shares it.
    checkForExistingAnswer(question)

    if (question.isRequired) {
      requiredQuestionLogic(emphasizeRequiredQuestions, question.isComplete())
    } else {
      clearRequiredQuestionVisuals()
    }

    binding.listItemFormQuestionGoalAddButton.setOnClickListener {
      showGoalEditFragment(question)
    }
  }

  private fun requiredQuestionLogic(
    emphasizeRequiredQuestions: Boolean,
    isComplete: Boolean,
  ) {
    binding.listItemFormQuestionGoalRequiredAsterisk.visibility = View.VISIBLE
    emphasizeRequiredQuestion(emphasizeRequiredQuestions, isComplete)
  }

  private fun emphasizeRequiredQuestion(
    shouldEmphasize: Boolean,
    isComplete: Boolean,
  ) {
    // Example: a required question with emphasis on and not yet complete gives VISIBLE; once
    // complete it gives INVISIBLE, which keeps the indicator's space, unlike GONE for optional
    // questions.
    val visibility = if (shouldEmphasize && !isComplete) {
      View.VISIBLE
    } else {
      View.INVISIBLE
    }
    binding.listItemFormQuestionGoalRequiredIndicator.visibility = visibility
  }

  private fun clearRequiredQuestionVisuals() {
    binding.listItemFormQuestionGoalRequiredAsterisk.visibility = View.GONE
    binding.listItemFormQuestionGoalRequiredIndicator.visibility = View.GONE
  }

  private fun checkForExistingAnswer(question: Question) {
    adapter = SelectedGoalAdapter(
      question,
      fragmentListener,
      canEdit
    ) { index ->
      val list = question.deleteGoal(index)
      // The question, passed after deleteGoal, goes to the listener first; then the list that
      // deleteGoal returned is shown in the nested list.
      listener?.onQuestionUpdated(question)
      adapter?.submitList(list)
    }

    // A new layout manager is set on each bind together with the new adapter.
    binding.listItemFormQuestionGoalSelectedList.layoutManager =
      LinearLayoutManager(itemView.context)
    binding.listItemFormQuestionGoalSelectedList.adapter = adapter

    val list = question.getQuestionValueAsGoalList()
    adapter?.submitList(list)

    // The empty state only matters in read-only mode; see configureAddButtonAndEmptyState.
    val showEmptyState = list.isEmpty()
    configureAddButtonAndEmptyState(showEmptyState)
  }

  private fun configureAddButtonAndEmptyState(showEmptyState: Boolean) {
    // Editable rows never show the empty state because the add button takes its place; read-only
    // rows show it only when no goal is chosen.
    if (canEdit) {
      binding.listItemFormQuestionGoalAddButton.visibility = View.VISIBLE
      binding.listItemFormQuestionGoalEmptyState.visibility = View.GONE
    } else {
      binding.listItemFormQuestionGoalAddButton.visibility = View.GONE
      if (showEmptyState) {
        binding.listItemFormQuestionGoalEmptyState.visibility = View.VISIBLE
      } else {
        binding.listItemFormQuestionGoalEmptyState.visibility = View.GONE
      }
    }
  }

  private fun showGoalEditFragment(question: Question) {
    // Only the question is passed here, unlike the edit path in SelectedGoalViewHolder, which also
    // passes the goal and its position; with a null fragmentListener the tap does nothing.
    fragmentListener?.showInputFragment(
      FormSectionDetailsFragmentDirections.actionFormSectionDetailsFragmentToFormGoalEditFragment(question)
    )
  }
}
