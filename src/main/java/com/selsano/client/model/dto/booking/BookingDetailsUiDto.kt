/*
 * Bundles what a booking details view shows: the progress state, the shift type, nullable address,
 * map link, entry and instruction text, the visit times, and task progress as text and as an
 * integer.
 */
package com.selsano.client.model.dto.booking

import com.selsano.core.model.caregiver.consts.visit.ShiftType
import com.selsano.core.model.caregiver.consts.visit.VisitProgressState

data class BookingDetailsUiDto(
    val progressState: VisitProgressState,
    val b2bState: ShiftType,
    val address: String?,
    val googleMapsUri: String?,
    val showContactsButton: Boolean,
    val entryInfo: String?,
    val visitTimes: BookingDetailsTimesDto,
    val visitInstructions: String?,
    val taskCountDisplay: String,
    val taskProgressValue: Int,
)
