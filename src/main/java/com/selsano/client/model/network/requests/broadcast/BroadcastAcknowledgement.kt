/*
 * Carries one BroadcastAction, bound to the JSON key "type".
 */
package com.selsano.client.model.network.requests.broadcast

import com.selsano.core.model.caregiver.consts.broadcasts.BroadcastAction
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadcastAcknowledgement(
    val type: BroadcastAction
)
