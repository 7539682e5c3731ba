/*
 * Gives the rate-editing dialog the same three global navigation actions of the visit-editing
 * graph. Each function forwards its arguments directly to VisitEditingGraphDirections and returns
 * its NavDirections unchanged.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.rate

import androidx.navigation.NavDirections

import com.lanvalio.feature.office.VisitEditingGraphDirections

import java.time.LocalTime

/**
 * The constructor is private, so only the companion functions are usable.
 */
class EditRateDialogDirections private constructor() {
    companion object {
        fun actionGlobalTimePickerDialog(
            label: String,
            time: LocalTime?,
            editType: String
        ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time,
	            editType)

        fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
                VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

        /**
         * Both arguments are forwarded in the order the graph action takes them.
         */
        fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean):
                NavDirections = VisitEditingGraphDirections
                .actionGlobalVisitEditReasonDialog(visitId, isCreateVisit)
    }
}
