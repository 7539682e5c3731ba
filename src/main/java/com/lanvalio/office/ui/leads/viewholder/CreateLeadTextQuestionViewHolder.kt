/*
 * Shows a free-text form question. On tap it asks the fragment listener to open the text input
 * screen with the question id, label and current value, and it passes false as the last argument
 * where the number question holder passes true. The holder only displays the stored value and
 * never changes it itself.
 */
package com.lanvalio.office.ui.leads.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.forms.databinding.ListItemFormQuestionTextBinding
import com.lanvalio.office.model.dto.OfficeQuestionDto
import com.lanvalio.office.ui.leads.SimpleInputFragmentListener

class CreateLeadTextQuestionViewHolder(
    private val binding: ListItemFormQuestionTextBinding,
    private val fragmentListener: SimpleInputFragmentListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(question: OfficeQuestionDto.BasicQuestion) {
        binding.listItemFormQuestionTextDescription.text = question.questionText
        binding.listItemFormQuestionTextValue.text = question.questionValue
        binding.listItemFormQuestionTextRequiredAsterisk.visibility = if (question.required) View.VISIBLE else View.GONE

        binding.listItemFormQuestionTextValue.setOnClickListener {
            fragmentListener?.showTextInputFragment(
                question.id,
                question.questionText,
                question.questionValue,
                false
            )
        }
    }
}
