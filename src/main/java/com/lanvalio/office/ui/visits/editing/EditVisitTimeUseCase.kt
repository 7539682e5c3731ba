package com.lanvalio.office.ui.visits.editing

import com.lanvalio.office.model.consts.visits.VisitTimeEditType
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import java.time.LocalTime

/**
 * Sets the scheduled start or end time of the visit that [viewModel] edits, in its local copy.
 */
class EditVisitTimeUseCase(private val viewModel: BaseVisitDetailsViewModel) {
    suspend operator fun invoke(editType: VisitTimeEditType, newTime: LocalTime) =
        viewModel.updateTimeUpdateVisit(editType, newTime)
}
