/*
 * Describes a chat message with sender id and names, its text and send date, each stored under a
 * short JSON key.
 */
package com.selsano.core.model.shared.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "uid") val userId: String,
    @Json(name = "ufn") val userFirstName: String,
    @Json(name = "uln") val userLastName: String,
    @Json(name = "message") val text: String,
    @Json(name = "d") val sendDate: Date
)
