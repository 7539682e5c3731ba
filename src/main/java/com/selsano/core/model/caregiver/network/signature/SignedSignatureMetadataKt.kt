/*
 * Maps network SignedSignatureMetadata onto SignedSignatureEntity, passing all seven fields by
 * position, so their order must match the entity's constructor parameters.
 */
@file:JvmName("SignedSignatureMetadataKt")

package com.selsano.core.model.caregiver.network.signature

import com.selsano.core.model.caregiver.entity.signature.SignedSignatureEntity

fun SignedSignatureMetadata.asInternalModel() = SignedSignatureEntity(
    bookingId,signatureType,signatureTime,signatureText,signatureStartTime,signatureEndTime,signatureImageFileName
)
