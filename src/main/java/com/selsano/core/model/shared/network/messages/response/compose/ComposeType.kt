package com.selsano.core.model.shared.network.messages.response.compose

import com.squareup.moshi.JsonClass

/**
 * id, roomType and title are required, non-null strings; roomId is set when the option opens an
 * existing room.
 */
@JsonClass(generateAdapter = true)
data class ComposeType(
    val id: String,
    val roomType: String,
    val roomId: String?,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val initials: String?,
)
