/*
 * The sender of a Message, in which only id is required. Both the Moshi path and
 * Message.fromMessageEventJson build it.
 */
package com.selsano.core.model.shared.network.messages.response.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageUser(

    @Json(name = "id")
    val id: String,

    @Json(name = "imageUrl")
    val imageUrl: String?,

    @Json(name = "firstName")
    val firstName: String?,

    @Json(name = "lastName")
    val lastName: String?,

    @Json(name = "initials")
    val initials: String?

)
