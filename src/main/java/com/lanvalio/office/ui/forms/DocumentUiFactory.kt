/*
 * Turns network form templates and forms into DocumentUiDto rows for the document list. When the
 * input is null or empty, the result is a single Empty placeholder, so the list handed to the
 * adapter always has at least one item. Forms also get a parsed status, a computed progress and a
 * status date formatted for display.
 */
package com.lanvalio.office.ui.forms

import com.selsano.core.model.caregiver.consts.forms.FormStatus
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.office.network.forms.OfficeFormTemplate
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.forms.ext.calculateProgress
import com.lanvalio.office.model.dto.documents.DocumentUiDto

import java.time.ZoneId

class DocumentUiFactory {

    fun generateDocumentUiDtosForFormTemplates(
        templates: List<OfficeFormTemplate>?
    ): List<DocumentUiDto> {
        // isNullOrEmpty smart-casts templates to non-null inside this branch.
        if (!templates.isNullOrEmpty()) {
            return templates.map { template ->
                DocumentUiDto.FormTemplate(
                    formNum = template.formNum,
                    title = template.title
                )
            }
        } else {
            return listOf(DocumentUiDto.Empty)
        }
    }

    fun generateDocumentUiDtosForForms(forms: List<Form>?): List<DocumentUiDto> {
        if (!forms.isNullOrEmpty()) {
            // Built once per call, outside map, so every form in the list reuses the same
            // formatter.
            val creationDateFormatter =
                LocalizedDateTimeFormatter.ofPattern(FORM_CREATION_DATE_FORMAT)

            return forms.map { form ->
                val status = FormStatus.fromApiValue(form.status)

                // The instant is shifted to the device's time zone before formatting, so the shown
                // day follows the local calendar. A null statusDate stays null instead of
                // producing a string.
                val statusDateStr = form.statusDate
                    ?.atZoneSameInstant(ZoneId.systemDefault())
                    ?.let(creationDateFormatter::format)

                DocumentUiDto.Form(
                    id = form.formId,
                    title = form.title,
                    progress = form.calculateProgress(),
                    status = status,
                    statusDate = statusDateStr,
                    actorName = form.actor
                )
            }
        } else {
            return listOf(DocumentUiDto.Empty)
        }
    }

    companion object {
        /**
         * Full month name, day without zero padding and four-digit year.
         */
        private const val FORM_CREATION_DATE_FORMAT = "MMMM d, yyyy"
    }
}
