/*
 * Immutable data holder pairing an optional visit date with its VisitDatesOfChange value.
 */
package com.lanvalio.office.model.dto.visits.editing

import java.time.LocalDate

data class VisitEditingStartDatePickerDto(
    val visitDate: LocalDate?,
    val visitDatesOfChange: VisitDatesOfChange
)
