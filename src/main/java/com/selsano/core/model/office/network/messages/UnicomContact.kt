/*
 * Holds a contact's name, description, thread id and an avatar URL that may be absent.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnicomContact(
    val name: String,
    val description: String,
    val threadId: String,
    val avatarUrl: String?
)
