/*
 * Request body holding one form number string, serialized by Moshi.
 */
package com.selsano.core.model.caregiver.network.form.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormCreationBody(
    val formNum: String
)
