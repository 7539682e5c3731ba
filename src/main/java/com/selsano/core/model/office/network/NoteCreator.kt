/*
 * Creator identity of a note, parsed and written through Moshi codegen.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteCreator(
    val userId: String,
    val firstName: String,
    val lastName: String,
)
