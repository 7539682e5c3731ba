/*
 * Holds a required id plus three optional strings, firstName, lastName and name, each read from
 * the JSON key with the same spelling.
 */
package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaregiverData(
    @Json(name = "id")
    val id: String,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "name")
    val name: String?
)
