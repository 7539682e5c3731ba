package com.lanvalio.office.ui.visits.editing

import java.time.LocalDate

/**
 * Sets the start date of the visit that [viewModel] edits, in its local copy; a new visit's repeat
 * behaviour starts on that date too.
 */
class EditVisitDateUseCase(private val viewModel: VisitEditingViewModel) {
    suspend operator fun invoke(selectedDate: LocalDate) =
        viewModel.updateVisitDateUpdateVisit(selectedDate, viewModel)
}
