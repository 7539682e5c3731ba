/*
 * Closed set of two notification kinds, carried by each Notification in its notificationType
 * field.
 */
package com.selsano.client.model.network.responses.landing

enum class NotificationType {
    TASKS,
    SIGNATURES
}
