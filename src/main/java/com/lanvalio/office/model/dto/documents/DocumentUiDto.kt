/*
 * Sealed set of three document entries: a form with progress and optional status details, a form
 * template, or an empty marker.
 */
package com.lanvalio.office.model.dto.documents

import com.selsano.core.model.caregiver.consts.forms.FormStatus

sealed class DocumentUiDto {
    data class Form(
        val id: String,
        val title: String,
        val progress: Int,
        val status: FormStatus?,
        val statusDate: String?,
        val actorName: String?,
    ) : DocumentUiDto()

    data class FormTemplate(
        val formNum: String,
        val title: String
    ) : DocumentUiDto()

    /**
     * One shared instance with no data.
     */
    data object Empty : DocumentUiDto()
}
