/*
 * Converts a stored SignatureEntity into the network Signature model.
 */
@file:JvmName("SignatureEntityKt")

package com.selsano.core.model.caregiver.entity.signature

import com.selsano.core.model.caregiver.network.signature.Signature

/**
 * Each field is copied under the same name except cgId, which becomes caregiverId; no value is
 * changed or checked.
 */
fun SignatureEntity.asExternalModel(): Signature {
    return Signature(
        bookingId = bookingId,
        signatureType = signatureType,
        caregiverId = cgId,
        clientId = clientId,
        startDate = startDate,
        endDate = endDate,
        clientDisplayName = clientDisplayName,
        caregiverDisplayName = caregiverDisplayName,
    )
}
