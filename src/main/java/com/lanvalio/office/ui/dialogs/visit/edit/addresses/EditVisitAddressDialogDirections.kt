/*
 * Provides the global actions reachable from the edit visit address dialog. Each factory passes
 * its arguments unchanged to VisitEditingGraphDirections and returns the resulting NavDirections.
 * The constructor is private, so the companion is the only entry point.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.addresses

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

class EditVisitAddressDialogDirections private constructor() {
    companion object {
        /**
         * time may be null and is forwarded as null, together with label and editType.
         */
        fun actionGlobalTimePickerDialog(
            label: String,
            time: LocalTime?,
            editType: String
        ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time,
            editType)

        fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
            VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

        fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean): NavDirections
                = VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId, isCreateVisit)
    }
}
