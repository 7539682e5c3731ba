package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass

/**
 * The person a note names; every field may be absent.
 */
@JsonClass(generateAdapter = true)
data class NotePerson(
    val firstName: String?,
    val lastName: String?,
    val name: String?,
)
