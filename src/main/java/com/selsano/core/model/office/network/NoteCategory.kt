package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass

/**
 * The category that a note has been categorized as.
 */
@JsonClass(generateAdapter = true)
data class NoteCategory(val id: String, val text: String, val icon: String?, val color: String?)
