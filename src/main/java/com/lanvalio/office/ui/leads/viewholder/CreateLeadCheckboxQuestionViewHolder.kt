package com.lanvalio.office.ui.leads.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.QuestionOption
import com.lanvalio.features.forms.databinding.ListItemFormQuestionCheckboxBinding
import com.lanvalio.features.forms.ui.viewholder.checkbox.FormCheckboxQuestionElementAdapter
import com.lanvalio.office.model.dto.OfficeQuestionDto
import com.lanvalio.office.ui.leads.OfficeQuestionUpdatedListener

/**
 * Provides all the visualization logic for checkbox-style lead questions. It leverages the
 * [FormCheckboxQuestionElementAdapter] to display the checkbox options.
 *
 * @param listener [OfficeQuestionUpdatedListener] required to receive information when the user
 * selects a specific checkbox.
 */
class CreateLeadCheckboxQuestionViewHolder(
  private val binding: ListItemFormQuestionCheckboxBinding,
  private val listener: OfficeQuestionUpdatedListener?
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Visualize the [OfficeQuestionDto.OptionQuestion].
   */
  fun bind(question: OfficeQuestionDto.OptionQuestion) {
    binding.listItemFormQuestionCheckboxDescription.text = question.questionText

    editableCheckboxDisplay(
      questionId = question.id,
      questionOptions = question.questionOptions
    )

    binding.listItemFormQuestionCheckboxRequiredAsterisk.visibility = if (question.required) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  /**
   * Display the checkbox options.
   */
  private fun editableCheckboxDisplay(questionId: String, questionOptions: List<QuestionOption>) {
    showOptionList()

    // A fresh adapter per bind keeps a recycled holder from reporting checks under an earlier
    // question's id. canEdit lets the options be checked and unchecked here.
    val adapter = FormCheckboxQuestionElementAdapter(
      canEdit = true,
      checkboxClickHandler = { optionId, isChecked ->
        listener?.onOptionQuestionUpdated(
          questionId = questionId,
          optionId = optionId,
          checked = isChecked
        )
      }
    )

    binding.listItemFormQuestionCheckboxList.apply {
      layoutManager = LinearLayoutManager(itemView.context)
      this.adapter = adapter
    }

    // An empty options list renders no rows, because the empty-state view stays hidden.
    adapter.submitList(questionOptions)
  }

  /**
   * Show the option list - there is "no empty state" option for this family of checkbox-style
   * questions.
   */
  private fun showOptionList() {
    binding.listItemFormQuestionCheckboxEmptyState.visibility = View.GONE
    binding.listItemFormQuestionCheckboxList.visibility = View.VISIBLE
  }
}
