/*
 * Holds a client's forms response: the in-progress forms, read from the "inProgressForms" key, and
 * the available templates. Both lists are required.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.template.ClientFormTemplate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientFormsResponse(
    @Json(name = "inProgressForms") val forms: List<Form>,
    val formTemplates: List<ClientFormTemplate>
)
