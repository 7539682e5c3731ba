/*
 * Sealed type for one entry in a form section, so a `when` over it covers both cases: a wrapped
 * question, or a category header with id, title, nullable description and open flag.
 */
package com.selsano.core.model.data.dto.forms

import com.selsano.core.model.caregiver.network.form.Question

sealed class FormSectionContentsDto {
    data class QuestionDto(val question: Question) : FormSectionContentsDto()
    data class CategoryHeaderDto(val id: String, val title: String, val description: String?, val isOpen: Boolean) : FormSectionContentsDto()
}
