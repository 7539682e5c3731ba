/*
 * Groups titled questions into a category whose id falls back to a new ObjectId hex string when
 * none is given.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonClass
import java.io.Serializable
import org.bson.types.ObjectId

@JsonClass(generateAdapter = true)
data class FormCategory(
    val id: String = ObjectId().toHexString(),
    val questions: List<Question>,
    val title: String,
    val description: String?,
) : Serializable
