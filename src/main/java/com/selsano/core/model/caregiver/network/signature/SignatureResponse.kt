/*
 * Wraps the list of signatures that a response carries under the signatures key.
 */
package com.selsano.core.model.caregiver.network.signature

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SignatureResponse(
    val signatures: List<Signature>
) : Serializable
