/*
 * Response wrapper holding the list of contacts under one JSON key.
 */
package com.selsano.core.model.shared.network.messages.response.compose

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComposeContactList(
    val contacts: List<ComposeContact>
)
