/*
 * Holds three required flags for task completion on check-out and location on check-in and
 * check-out.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CheckoutRequirements(
  val requireCompletedTasksOnCheckout: Boolean,
  val requireLocationOnCheckin: Boolean,
  val requireLocationOnCheckout: Boolean,
) : Serializable
