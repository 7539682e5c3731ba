/*
 * Maps a network Signature onto SignatureEntity field by field and renames caregiverId to cgId.
 * Each value is passed as is, with no checks or conversion.
 */
@file:JvmName("SignatureKt")

package com.selsano.core.model.caregiver.network.signature

import com.selsano.core.model.caregiver.entity.signature.SignatureEntity

fun Signature.asInternalModel() = SignatureEntity(
    bookingId = bookingId,
    signatureType = signatureType,
    cgId = caregiverId,
    clientId = clientId,
    startDate = startDate,
    endDate = endDate,
    clientDisplayName = clientDisplayName,
    caregiverDisplayName = caregiverDisplayName
)
