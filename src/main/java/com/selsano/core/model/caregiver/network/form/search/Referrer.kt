/*
 * Holds a referrer's required id, first and last names, and optional notes.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Referrer(
    val id: String,
    val firstName: String,
    val lastName: String,
    val notes: String?)
