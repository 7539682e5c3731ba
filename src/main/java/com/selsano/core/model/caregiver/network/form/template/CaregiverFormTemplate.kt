package com.selsano.core.model.caregiver.network.form.template

import com.squareup.moshi.JsonClass

/**
 * @property title the title of the form
 * @property formNum the number of the form
 * @property cgIdForCreation the caregiver id the template is created for
 * @property geoCity the city tied to the form template
 */
@JsonClass(generateAdapter = true)
data class CaregiverFormTemplate(
    override val title: String,
    override val formNum: String,
    val cgIdForCreation: String,
    val geoCity: String
) : FormTemplate()
