/*
 * Holds one chat contact whose room id arrives under the JSON key "rid" and client id under "cid".
 */
package com.selsano.core.model.shared.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ChatContact(
    @Json(name = "rid")
    val roomId: String,
    val title: String,
    val description: String?,
    @Json(name = "cid")
    val clientId: String?
)
