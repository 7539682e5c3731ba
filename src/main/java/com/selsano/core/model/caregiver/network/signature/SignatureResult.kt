/*
 * Holds a single mutable, nullable status string read from JSON.
 */
package com.selsano.core.model.caregiver.network.signature

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignatureResult (
     var status: String?
)
