/*
 * Holds a message author's optional id, first name and last name, read from the short keys aid, fn
 * and ln.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnicomMessageActor(
    @Json(name = "aid") val id: String?,
    @Json(name = "fn") val firstName: String?,
    @Json(name = "ln") val lastName: String?
)
