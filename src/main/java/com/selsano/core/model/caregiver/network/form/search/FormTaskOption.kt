/*
 * Holds one task option as exchanged in JSON, where id travels under the key "_id" and name under
 * "t".
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FormTaskOption(
    @Json(name = "_id") val id: String,
    @Json(name = "t") val name: String,
    var isSuccess: Boolean?,
    val notPerformed: Boolean?,
    val order: Int?
) : Serializable {
}
