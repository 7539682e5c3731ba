/*
 * Shows a numeric form question. On tap it asks the fragment listener to open the text input
 * screen with the question id, label and current value, and it passes true as the last argument
 * where the text question holder passes false. Each bind replaces the click listener, so a tap
 * always uses the question bound last.
 */
package com.lanvalio.office.ui.leads.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.forms.databinding.ListItemFormQuestionNumberBinding
import com.lanvalio.office.model.dto.OfficeQuestionDto
import com.lanvalio.office.ui.leads.SimpleInputFragmentListener

class CreateLeadNumberQuestionViewHolder(
    private val binding: ListItemFormQuestionNumberBinding,
    private val fragmentListener: SimpleInputFragmentListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(question: OfficeQuestionDto.BasicQuestion) {
        binding.listItemFormQuestionNumberDescription.text = question.questionText
        binding.listItemFormQuestionNumberValue.text = question.questionValue
        binding.listItemFormQuestionNumberRequiredAsterisk.visibility = if (question.required) View.VISIBLE else View.GONE

        binding.listItemFormQuestionNumberValue.setOnClickListener {
            fragmentListener?.showTextInputFragment(
                question.id,
                question.questionText,
                question.questionValue,
                true
            )
        }
    }
}
