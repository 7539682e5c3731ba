/*
 * One notification message together with its type; it is Serializable, and both fields are
 * mutable.
 */
package com.selsano.client.model.network.responses.landing

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Notification(
    var message: String,
    var notificationType: NotificationType,
): Serializable
