package com.lanvalio.features.forms.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.ListItemFormQuestionUnknownBinding

/**
 * A question of a type this app does not know: its text is shown with a warning, and it can't be
 * answered here. A required one never counts as complete, so its indicator always shows.
 */
class FormUnknownQuestionViewHolder(
    private val binding: ListItemFormQuestionUnknownBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(question: Question) {
        binding.apply {
            listItemFormQuestionUnknownDescription.text = question.questionText
            listItemFormQuestionUnknownWarning.setText(R.string.forms_unknown_question_warning)
            val required = if (question.isRequired) View.VISIBLE else View.GONE
            listItemFormQuestionUnknownRequiredAsterisk.visibility = required
            listItemFormQuestionUnknownRequiredIndicator.visibility = required
        }
    }
}
