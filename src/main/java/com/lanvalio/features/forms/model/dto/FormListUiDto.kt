/*
 * Models each row kind a form list shows as one sealed type, so an exhaustive when must handle
 * headers, forms, both template kinds and the empty row.
 */
package com.lanvalio.features.forms.model.dto

import com.lanvalio.features.forms.model.consts.FormListHeaderType

sealed class FormListUiDto {
    data class Header(
        val type: FormListHeaderType,
        val count: Int,
        val isOpen: Boolean
    ) : FormListUiDto()

    /**
     * Name, geo, progress and bookingId may be null, and the date is kept as text.
     */
    data class Form(
        val id: String,
        val title: String,
        val name: String?,
        val geo: String?,
        val showGeo: Boolean,
        val date: String,
        val progress: Int?,
        val bookingId: String?
    ) : FormListUiDto()

    data class CaregiverTemplate(
        val number: String,
        val title: String,
        val cgIdForCreation: String,
        val geo: String,
        val showGeo: Boolean
    ) : FormListUiDto()

    data class ClientTemplate(
        val number: String,
        val title: String
    ) : FormListUiDto()

    /**
     * One shared instance, as it holds no data.
     */
    data object Empty : FormListUiDto()
}
