/*
 * Holds a single signature type string; Moshi serializes it through a generated adapter.
 */
package com.selsano.core.model.caregiver.network.signature

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignatureSkipBody(
    var signatureType: String
)
