/*
 * Serializable holder for one nullable, mutable AWSFile reference.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SignatureField(
    var file: AWSFile?,
) : Serializable
