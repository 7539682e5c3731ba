/*
 * Maps to JSON: id, text and type are required, while the other three fields may be null.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attribute(
    val id: String,
    val text: String,
    val type: String,
    val isDeleteVisit: Boolean?,
    val icon: String?,
    val color: String?,
)
