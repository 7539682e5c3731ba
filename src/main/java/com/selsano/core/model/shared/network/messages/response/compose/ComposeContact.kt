package com.selsano.core.model.shared.network.messages.response.compose

import com.squareup.moshi.JsonClass

/**
 * Only title and roomId are required; every other field may be absent or null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class ComposeContact(
    val title: String,
    val subtitle: String?,
    val userId: String?,
    val modelId: String?,
    val modelType: String?,
    val phoneNumber: String?,
    val imageUrl: String?,
    val roomId: String,
    val initials: String?,
)
