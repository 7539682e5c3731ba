/*
 * Lets the repeat-behavior dialog reach three global destinations by forwarding each argument
 * unchanged to the function of the same name in VisitEditingGraphDirections and returning its
 * NavDirections. The private constructor leaves only these companion functions as the way to use
 * the class.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.repeat

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

class VisitRepeatBehaviorBottomSheetDialogDirections private constructor() {
    companion object {
        fun actionGlobalTimePickerDialog(label: String, time: LocalTime?, editType: String): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time, editType)

        fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections = VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

        fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean): NavDirections = VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId, isCreateVisit)
    }
}
