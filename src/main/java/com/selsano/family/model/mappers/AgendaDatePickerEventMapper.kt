/*
 * Feeds the shared date picker only the AgendaView items from a mixed agenda list, dropping other
 * types and dating each event by its start time.
 */
package com.selsano.family.model.mappers

import com.selsano.family.model.local.data.agenda.AgendaUiDto
import com.lanvalio.features.shared.ui.custom.calendar.DatePickerEventMapper
import java.time.LocalDate

internal class AgendaDatePickerEventMapper(items: List<AgendaUiDto>) : DatePickerEventMapper<AgendaUiDto.AgendaView>(items.filterIsInstance<AgendaUiDto.AgendaView>()) {

    override fun getEventDate(item: AgendaUiDto.AgendaView): LocalDate {
        return item.startTime.toLocalDate()
    }

}
