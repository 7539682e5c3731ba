/*
 * Sets a new start date on the locally stored editable visit and writes it back through the
 * editing repository.
 */
package com.lanvalio.office.ui.visits.editing

import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import core.common.logger.appLogger
import java.time.LocalDate

internal suspend fun BaseVisitDetailsViewModel.updateVisitDateUpdateVisit(
	selectedDate : LocalDate,
	editingViewModel : VisitEditingViewModel
)
{
	val visitId = visitIdState.requireValue()
	val editableVisitDto = visitEditingRepository.getEditableVisit(visitId).getOrNull()

	if (editableVisitDto == null)
	{
		appLogger.e(TAG, "Unable to update visit as local visit copy was not found.")
		return
	}

	editableVisitDto.startDate = selectedDate

	// Only when creating a visit does the repeat rule start on the same date; a null
	// repeatBehavior stays null.
	if (editingViewModel.isCreateVisit)
		editableVisitDto.repeatBehavior = editableVisitDto.repeatBehavior?.copy(startDate = selectedDate)

	visitEditingRepository.insertVisit(editableVisitDto)
}
