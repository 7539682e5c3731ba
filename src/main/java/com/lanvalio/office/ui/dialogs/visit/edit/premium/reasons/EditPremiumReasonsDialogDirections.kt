/*
 * Exposes the visit-editing graph's three global navigation actions to the premium-reasons dialog.
 * Each function passes its arguments unchanged to VisitEditingGraphDirections and returns that
 * NavDirections as is.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.reasons

import androidx.navigation.NavDirections

import com.lanvalio.feature.office.VisitEditingGraphDirections

import java.time.LocalTime

/**
 * The constructor is private, so callers use only the companion functions.
 */
class EditPremiumReasonsDialogDirections private constructor() {
    companion object {
        /**
         * time may be null and is forwarded as null.
         */
        fun actionGlobalTimePickerDialog(
            label: String,
            time: LocalTime?,
            editType: String
        ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time,
	            editType)

        fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
                VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

        fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean):
                NavDirections = VisitEditingGraphDirections
                .actionGlobalVisitEditReasonDialog(visitId, isCreateVisit)
    }
}
