/*
 * Holds a required id, name and number, with id mapped to the JSON key _id.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Person(
    @Json(name = "_id") val id: String,
    val name: String,
    val number: String)
