/*
 * Pairs a list of Broadcast values with an integer count.
 */
package com.selsano.core.model.caregiver.network.broadcast

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadcastResponse(
  val broadcasts: List<Broadcast>,
  val count: Int,
)
