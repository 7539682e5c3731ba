/*
 * Maps a stored SignedSignatureEntity to SignedSignatureMetadata, copying all seven fields with no
 * renaming or checks.
 */
@file:JvmName("SignedSignatureEntityKt")

package com.selsano.core.model.caregiver.entity.signature

import com.selsano.core.model.caregiver.network.signature.SignedSignatureMetadata

/**
 * The image file name is read when this runs, so a value assigned after construction is carried
 * over, and null stays null.
 */
fun SignedSignatureEntity.asExternalModel(): SignedSignatureMetadata {
    return SignedSignatureMetadata(
        bookingId = bookingId,
        signatureType = signatureType,
        signatureTime = signatureTime,
        signatureText = signatureText,
        signatureStartTime = signatureStartTime,
        signatureEndTime = signatureEndTime,
        signatureImageFileName = signatureImageFileName,
    )
}
