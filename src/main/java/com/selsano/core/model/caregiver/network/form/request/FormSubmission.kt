/*
 * Request body for submitting a signed form: the signature list plus signer name, date,
 * coordinates, platform details and device id, each required.
 */
package com.selsano.core.model.caregiver.network.form.request

import com.selsano.core.model.caregiver.network.form.FormSignature
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormSubmission(
    val signatures: List<FormSignature>,
    val signatureName: String,
    val signatureDate: String,
    val coords: String,
    val platform: String,
    val platformVersion: String,
    val deviceId: String
)
