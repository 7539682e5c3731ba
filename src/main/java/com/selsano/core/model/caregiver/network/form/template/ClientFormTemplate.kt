package com.selsano.core.model.caregiver.network.form.template

import com.squareup.moshi.JsonClass

/**
 * @property title the title of the form
 * @property formNum the number of the form
 */
@JsonClass(generateAdapter = true)
data class ClientFormTemplate(
    override val title: String,
    override val formNum: String
) : FormTemplate()
