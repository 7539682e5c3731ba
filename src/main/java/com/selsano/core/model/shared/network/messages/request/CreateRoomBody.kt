/*
 * Request body listing the contacts for a new room; contacts is required.
 */
package com.selsano.core.model.shared.network.messages.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateRoomBody(val contacts: List<String>
)
