/*
 * Groups the notifications in a list that is required and non-null.
 */
package com.selsano.client.model.network.responses.landing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSection(
    val notifications: List<Notification>,
)
