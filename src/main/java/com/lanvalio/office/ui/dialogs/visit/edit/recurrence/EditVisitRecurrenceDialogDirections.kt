/*
 * Exposes three global navigation actions for the recurrence edit dialog by passing each argument
 * unchanged to the matching VisitEditingGraphDirections factory. The private constructor leaves
 * the companion functions as the only entry point, and each returns a NavDirections for the
 * navigation controller.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.recurrence

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

class EditVisitRecurrenceDialogDirections private constructor() {
    companion object {
        fun actionGlobalTimePickerDialog(label: String, time: LocalTime?, editType: String): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time, editType)
        fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections = VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)
        fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean): NavDirections = VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId, isCreateVisit)
    }
}
