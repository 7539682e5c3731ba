/*
 * Holds a person on a note, and only profileType is non-null.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteDetailsPerson(
    val userId: String?,
    val profileId: String?,
    val profileType: String,
    val firstName: String?,
    val lastName: String?,
    val name: String?,
    val avatarUrl: String?,
    val phoneNumber: String?,
)
