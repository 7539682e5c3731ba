/*
 * Exposes the global navigation actions reachable from the rate-type dialog by delegating each one
 * to VisitEditingGraphDirections, so callers get NavDirections without naming the graph class.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.ratetype

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

/**
 * The private constructor leaves the companion's functions as the only entry point, and they only
 * forward their arguments.
 */
class EditRateTypeDialogDirections private constructor() {
    companion object {
        fun actionGlobalTimePickerDialog(
            label: String,
            time: LocalTime?,
            editType: String
        ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time, editType)

        fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections = VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)
        fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean): NavDirections = VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId, isCreateVisit)
    }
}
