package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass

/**
 * Body of a new comment on a note.
 */
@JsonClass(generateAdapter = true)
data class AddCommentForm(
    val text: String
)
