/*
 * Defines the closed set of agenda list rows, booking entries and date headers, each carrying an
 * itemDate so the list can be sorted by date.
 */
package com.selsano.family.model.local.data.agenda

import com.selsano.family.model.DateSortedUiDto

import java.time.LocalDate
import java.time.LocalDateTime

sealed class AgendaUiDto : DateSortedUiDto {

    /**
     * A booking row whose person, booking, action and timezone fields may all be null, so callers
     * must handle their absence.
     */
    data class AgendaView(
        override val itemDate: LocalDate,
        val bookingId: String,
        val startTime: LocalDateTime,
        val endTime: LocalDateTime,
        val caregiver: AgendaItemViewDto.Person?,
        val client: AgendaItemViewDto.Person?,
        val bookingInfo: AgendaItemViewDto.Booking?,
        val actions: List<AgendaItemViewDto.Action>?,
        val formattedTimezone: String?
    ) : AgendaUiDto()

    data class HeaderView(
        override val itemDate: LocalDate,
        val headerLabelDto: HeaderLabelDto
    ) : AgendaUiDto()
}
