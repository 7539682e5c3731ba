/*
 * Records a completed signature for a booking: its type, when it was signed, its text, the start
 * and end times it covers, and an optional image file name.
 */
package com.selsano.core.model.caregiver.entity.signature

import com.selsano.core.model.caregiver.network.signature.SignatureTypes
import java.time.OffsetDateTime

/**
 * Only signatureImageFileName is mutable; it starts as null and can be set after the object is
 * built.
 */
data class SignedSignatureEntity(
    val bookingId: String,
    val signatureType: SignatureTypes,
    val signatureTime: OffsetDateTime,
    val signatureText: String,
    val signatureStartTime: OffsetDateTime,
    val signatureEndTime: OffsetDateTime,
    var signatureImageFileName: String? = null,
)
