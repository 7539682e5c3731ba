/*
 * Holds the display fields and phone number for one emergency contact entry.
 */
package com.selsano.client.model.dto.emergency

data class EmergencyContactDto(
    val iconRes: Int,
    val title: String,
    val subtitleRes: String,
    val phoneNumber: String,
    val hasRedSubtitle: Boolean
)
