/*
 * Landing page payload; both the notification section and the client configurations may be absent.
 */
package com.selsano.client.model.network.responses.landing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LandingPageContent(
    val notificationSection: NotificationSection?,
    val clientConfigurations: List<ClientConfiguration>?
)
