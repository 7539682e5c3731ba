/*
 * Builds the flat row list for the forms screen from optional lists of filled forms and form
 * templates. The result is Empty only when both inputs are null. Otherwise it is always a forms
 * header, its rows, a templates header and its rows. A collapsed section contributes no rows, but
 * its header still counts the whole list. Forms become rows with a formatted date and optional
 * progress, templates become client or caregiver rows by subtype, and isGeoOn is copied into each
 * row that carries a city.
 */
package com.lanvalio.features.forms.ui.factory

import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.template.CaregiverFormTemplate
import com.selsano.core.model.caregiver.network.form.template.ClientFormTemplate
import com.selsano.core.model.caregiver.network.form.template.FormTemplate
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.forms.ext.calculateProgress
import com.lanvalio.features.forms.model.consts.FormListHeaderType
import com.lanvalio.features.forms.model.dto.FormListUiDto
import java.time.ZoneId

class FormListUiFactory {

  fun prepareFormListDisplay(
    forms: List<Form>?,
    formTemplates: List<FormTemplate>?,
    formsOpen: Boolean = true,
    templatesOpen: Boolean = true,
    isGeoOn: Boolean = false,
  ): List<FormListUiDto> = when {
    // An empty list, or just one of the two being null, still produces both headers, with a count
    // of 0 for the missing side.
    forms == null && formTemplates == null -> listOf(FormListUiDto.Empty)
    else -> {
      val formsHeader = FormListUiDto.Header(
        type = FormListHeaderType.FORMS,
        count = forms?.size ?: 0,
        isOpen = formsOpen
      )
      val templatesHeader = FormListUiDto.Header(
        type = FormListHeaderType.TEMPLATES,
        count = formTemplates?.size ?: 0,
        isOpen = templatesOpen
      )
      val formsList = if (formsOpen) prepareFormDtos(forms, isGeoOn) else listOf()
      val templatesList = if (templatesOpen) prepareTemplateDtos(formTemplates, isGeoOn) else listOf()
      // Example: 2 forms open and 1 template closed give [Header(FORMS, 2), Form, Form,
      // Header(TEMPLATES, 1)].
      listOf(formsHeader) + formsList + templatesHeader + templatesList
    }
  }

  private fun prepareFormDtos(
    forms: List<Form>?,
    isGeoOn: Boolean
  ): List<FormListUiDto> = forms.let { forms ->
    when {
      forms.isNullOrEmpty() -> listOf()
      else -> {
        // The formatter is built once per call and shared by every form in the list.
        val formatter = LocalizedDateTimeFormatter.ofPattern(FORM_DATE_FORMAT)
        forms.map {
          // Times are shown in the device's current default zone, so the same form can show
          // different times on devices set to different zones.
          val formatted = it.formDate.toInstant().atZone(ZoneId.systemDefault()).format(formatter)
          // Zero progress is shown as no progress
          val progress = it.calculateProgress().takeIf { it != 0 }
          FormListUiDto.Form(
            it.formId,
            it.title,
            it.displayName,
            it.geoCity,
            isGeoOn,
            formatted,
            progress,
            it.bookingId,
          )
        }
      }
    }
  }

  private fun prepareTemplateDtos(
    formTemplates: List<FormTemplate>?,
    isGeoOn: Boolean
  ): List<FormListUiDto> = formTemplates.let { templates ->
    when {
      templates.isNullOrEmpty() -> listOf()
      else -> templates.map {
        // There is no else branch, so this when compiles only because these two cases cover every
        // FormTemplate subtype. Adding a subtype needs a new branch here.
        when (it) {
          is ClientFormTemplate -> FormListUiDto.ClientTemplate(
            number = it.formNum,
            title = it.title,
          )
          is CaregiverFormTemplate -> FormListUiDto.CaregiverTemplate(
            number = it.formNum,
            title = it.title,
            cgIdForCreation = it.cgIdForCreation,
            geo = it.geoCity,
            showGeo = isGeoOn,
          )
        }
      }
    }
  }

  companion object {
    /**
     * Uses a 12-hour clock with an AM/PM marker, then the full month name, a two-digit day and the
     * year.
     */
    private const val FORM_DATE_FORMAT = "h:mm a MMMM dd, yyyy"
  }
}
