/*
 * Holds what is needed to collect one signature for a booking: signature type, caregiver and
 * client ids and display names, and start and end dates.
 */
package com.selsano.core.model.caregiver.entity.signature

import com.selsano.core.model.caregiver.network.signature.SignatureTypes
import java.time.OffsetDateTime

/**
 * The cgId field is passed on as caregiverId by asExternalModel.
 */
data class SignatureEntity(
    val bookingId: String,
    val signatureType: SignatureTypes,
    val cgId: String,
    val clientId: String,
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val clientDisplayName: String,
    val caregiverDisplayName: String
)
