/*
 * Carries one signature's booking id, type, text and three timestamps; only signatureImageFileName
 * may be null, and it defaults to null when omitted.
 */
package com.selsano.core.model.caregiver.network.signature

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SignedSignatureMetadata(
    val bookingId: String,
    val signatureType: SignatureTypes,
    val signatureTime:OffsetDateTime,
    val signatureText:String,
    val signatureStartTime:OffsetDateTime,
    val signatureEndTime:OffsetDateTime,
    var signatureImageFileName:String? = null
)
