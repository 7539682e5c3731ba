/*
 * Binds one chosen goal as a row with its title, an optional HTML-formatted details line, and edit
 * and remove buttons. Edit opens the goal edit screen with the question, the goal and the row
 * position. Remove hands the position to the delete callback supplied by SelectedGoalAdapter.
 */
package com.lanvalio.features.forms.ui.viewholder.goal

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.FormGoal
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.ListItemFormQuestionChosenItemBinding
import com.lanvalio.features.forms.ui.FormSectionDetailsFragmentDirections
import com.lanvalio.features.forms.ui.OpenInputFragmentListener

internal class SelectedGoalViewHolder(
  private val binding: ListItemFormQuestionChosenItemBinding,
  private val question: Question,
  private val fragmentListener: OpenInputFragmentListener?,
  private val canEdit: Boolean,
  private val deleteHandler: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(goal: FormGoal) {
    // One visibility drives both buttons: shown when editing is allowed, GONE otherwise.
    val visibility = if (canEdit) View.VISIBLE else View.GONE
    binding.listItemFormQuestionChosenItemName.text = goal.title
    val details = goal.details
    // Null, empty or whitespace-only details hide the subtext line entirely.
    if (details.isNullOrBlank()) {
      binding.listItemFormQuestionChosenItemSubtext.visibility = View.GONE
    } else {
      // The details are inserted into a string resource template, and the result is parsed as HTML
      // in compact mode, so markup in the template or in the details is rendered rather than shown
      // as text.
      val html = itemView.context
        .getString(R.string.form_selected_goal_detail_template, goal.details)
      binding.listItemFormQuestionChosenItemSubtext.visibility = View.VISIBLE
      binding.listItemFormQuestionChosenItemSubtext.text =
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    binding.listItemFormQuestionChosenItemEditButton.visibility = visibility
    binding.listItemFormQuestionChosenItemRemoveButton.visibility = visibility

    binding.listItemFormQuestionChosenItemEditButton.setOnClickListener {
      // bindingAdapterPosition is read when the button is clicked, not at bind, so the index
      // follows the row after earlier rows are removed.
      showFormGoalEditFragment(question, goal, bindingAdapterPosition)
    }

    binding.listItemFormQuestionChosenItemRemoveButton.setOnClickListener {
      // The position indexes the adapter's current list; FormGoalQuestionViewHolder's handler
      // removes that index from the question.
      deleteHandler(bindingAdapterPosition)
    }
  }

  private fun showFormGoalEditFragment(question: Question, goal: FormGoal, updateIndex: Int) {
    // Does nothing when no fragmentListener was given.
    fragmentListener?.showInputFragment(
      FormSectionDetailsFragmentDirections.actionFormSectionDetailsFragmentToFormGoalEditFragment(
        question, goal, updateIndex
      )
    )
  }
}
