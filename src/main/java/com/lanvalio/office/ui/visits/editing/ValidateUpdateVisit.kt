/*
 * Before saving, labels the locally stored visit's recurrence by whether it has a repeat rule, and
 * stamps its modification date with its start date.
 */
package com.lanvalio.office.ui.visits.editing

import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import core.common.logger.appLogger

internal suspend fun BaseVisitDetailsViewModel.validateUpdateVisit()
{
	val editableVisitDto = visitEditingRepository.getEditableVisit(visitIdState.requireValue()).getOrNull()

	if (editableVisitDto == null)
	{
		appLogger.e(TAG, "Unable to update visit as local visit copy was not found.")
		return
	}

	with(editableVisitDto) {
		visitRecurrence = if (repeatBehavior == null) "SINGLE" else "MULTI"
		modificationDate = startDate
	}

	visitEditingRepository.insertVisit(editableVisitDto)
}
