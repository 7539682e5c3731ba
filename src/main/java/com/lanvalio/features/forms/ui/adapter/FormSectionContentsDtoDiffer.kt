package com.lanvalio.features.forms.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.selsano.core.model.data.dto.forms.FormSectionContentsDto
import com.selsano.core.model.data.dto.forms.FormSectionContentsDto.CategoryHeaderDto
import com.selsano.core.model.data.dto.forms.FormSectionContentsDto.QuestionDto

/**
 * Rows match only rows of their own type; a header paired with a question is never the same item,
 * so a row whose type changes shows as a removal plus an insertion.
 */
internal class FormSectionContentsDtoDiffer : DiffUtil.ItemCallback<FormSectionContentsDto>() {

    private val questionDiffer = QuestionDiffer()

    override fun areItemsTheSame(
        oldItem: FormSectionContentsDto,
        newItem: FormSectionContentsDto
    ): Boolean {
        return when {
            oldItem is CategoryHeaderDto && newItem is CategoryHeaderDto -> {
                // comparison of two header items is based on their unique IDs.
                oldItem.id == newItem.id
            }
            oldItem is QuestionDto && newItem is QuestionDto -> {
                // comparison of two question items is based on their unique IDs.
                oldItem.question.questionId == newItem.question.questionId
            }
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: FormSectionContentsDto,
        newItem: FormSectionContentsDto
    ): Boolean {
        return when {
            // isOpen is part of the header contents, so expanding or collapsing a header rebinds
            // that row.
            oldItem is CategoryHeaderDto && newItem is CategoryHeaderDto -> {
                // we assume that header items are matching if their titles, descriptions
                // and visibility are the same.
                oldItem.title == newItem.title &&
                        oldItem.description == newItem.description &&
                        oldItem.isOpen == newItem.isOpen
            }
            oldItem is QuestionDto && newItem is QuestionDto -> {
                // we use a separate differ for the contents of question items since
                // they can be really complex.
                questionDiffer.areContentsTheSame(oldItem.question, newItem.question)
            }
            else -> false
        }
    }
}
