package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass

/**
 * Body of the request that adds a comment to a note.
 */
@JsonClass(generateAdapter = true)
data class AddCommentForm(
    val text: String,
)
