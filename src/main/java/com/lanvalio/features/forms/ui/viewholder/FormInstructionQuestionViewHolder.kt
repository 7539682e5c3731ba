package com.lanvalio.features.forms.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.features.forms.databinding.ListItemFormQuestionInstructionBinding

/**
 * An instruction is display-only text: it counts as answered, so it never shows the required
 * markers.
 */
class FormInstructionQuestionViewHolder(
    private val binding: ListItemFormQuestionInstructionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(question: Question) {
        binding.apply {
            listItemFormQuestionInstructionDescription.text = question.questionText
            listItemFormQuestionInstructionRequiredAsterisk.visibility = View.GONE
            listItemFormQuestionInstructionRequiredIndicator.visibility = View.GONE
        }
    }
}
