/*
 * Adapts visit rows for the shared date picker by supplying each item's event date from its own
 * getVisitDate.
 */
package com.selsano.client.ui.visits.factories

import com.selsano.client.model.dto.visits.VisitUiDto
import com.lanvalio.features.shared.ui.custom.calendar.DatePickerEventMapper
import java.time.LocalDate

class VisitCalendarDataMapper(
    items: List<VisitUiDto.VisitView>
) : DatePickerEventMapper<VisitUiDto>(items) {

    override fun getEventDate(item: VisitUiDto): LocalDate {
        return item.getVisitDate()
    }
}
