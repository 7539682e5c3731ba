/*
 * Pairs the list of forms with the list of form templates, and both must be present and non-null.
 */
package com.selsano.core.model.caregiver.network.form

import com.selsano.core.model.caregiver.network.form.template.CaregiverFormTemplate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaregiverFormsResponse(
    val forms: List<Form>,
    val formTemplates: List<CaregiverFormTemplate>
)
