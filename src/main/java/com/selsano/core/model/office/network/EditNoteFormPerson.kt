/*
 * One person in an EditNoteForm: userId and profileId may be null, profileType and name are
 * required.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditNoteFormPerson(
    val userId: String?,
    val profileId: String?,
    val profileType: String,
    val name: String,
)
