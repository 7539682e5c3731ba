/*
 * Exposes the navigation actions that can be taken from this dialog. Each one passes its arguments
 * unchanged to the matching global action in VisitEditingGraphDirections and returns the
 * NavDirections for a NavController. The private constructor leaves the companion functions as the
 * only entry points.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.balance

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

class PayrollBalanceExceededWarningDialogDirections private constructor() {

    companion object {
        /**
         * time is nullable and is passed on as it is to the time picker action.
         */
        fun actionGlobalTimePickerDialog(
            label: String,
            time: LocalTime?,
            editType: String,
        ): NavDirections {
            return VisitEditingGraphDirections.actionGlobalTimePickerDialog(
                label,
                time,
                editType
            )
        }

        fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections {
            return VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)
        }

        fun actionGlobalVisitEditReasonDialog(
            visitId: String,
            isCreateVisit: Boolean,
        ): NavDirections {
            return VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(
                visitId,
                isCreateVisit
            )
        }

    }
}
