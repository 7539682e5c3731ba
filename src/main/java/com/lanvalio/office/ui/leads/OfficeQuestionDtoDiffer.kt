/*
 * Tells ListAdapter which questions persist across list updates and when a row must be rebound.
 * Identity is the question id. Content equality first compares the fields shared by every DTO,
 * then the fields of the matching subtype.
 */
package com.lanvalio.office.ui.leads

import androidx.recyclerview.widget.DiffUtil

import com.lanvalio.office.model.dto.OfficeQuestionDto

class OfficeQuestionDtoDiffer : DiffUtil.ItemCallback<OfficeQuestionDto>() {

    override fun areItemsTheSame(oldItem: OfficeQuestionDto, newItem: OfficeQuestionDto): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Any pair that is not both Basic, both Option or both Date counts as changed. This covers
     * address and referrer questions, and an id whose subtype changed, so such rows are rebound on
     * every submit.
     */
    override fun areContentsTheSame(oldItem: OfficeQuestionDto, newItem: OfficeQuestionDto): Boolean {
        return areBaseContentsTheSame(oldItem, newItem) && when {
            oldItem is OfficeQuestionDto.BasicQuestion && newItem is OfficeQuestionDto.BasicQuestion -> {
                oldItem.questionValue == newItem.questionValue
            }
            oldItem is OfficeQuestionDto.OptionQuestion && newItem is OfficeQuestionDto.OptionQuestion -> {
                // Compare both question option size
                if (oldItem.questionOptions.size != newItem.questionOptions.size) return false
                
                // Map each question options to corresponding text then compare
                val oldOptionsText = oldItem.questionOptions.map { it.optionText }
                val newOptionsText = newItem.questionOptions.map { it.optionText }
                // Only option text is compared, and order matters: options A, B versus B, A count
                // as different content.
                oldOptionsText == newOptionsText
            }
            oldItem is OfficeQuestionDto.DateQuestion && newItem is OfficeQuestionDto.DateQuestion -> {
                oldItem.day == newItem.day &&
                    oldItem.time == newItem.time
            }
            else -> false
        }
    }

    private fun areBaseContentsTheSame(oldItem: OfficeQuestionDto, newItem: OfficeQuestionDto): Boolean {
        return oldItem.type == newItem.type &&
            oldItem.questionText == newItem.questionText &&
            oldItem.required == newItem.required
    }
}
