/*
 * Holds a form's title and formNum, both required non-null strings, handled by
 * OfficeFormTemplateJsonAdapter.
 */
package com.selsano.core.model.office.network.forms

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfficeFormTemplate(
    val title: String,
    val formNum: String
)
