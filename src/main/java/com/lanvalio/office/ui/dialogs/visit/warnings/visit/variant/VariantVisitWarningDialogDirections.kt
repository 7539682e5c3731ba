/*
 * Lets the variant visit warning dialog reach three global actions of the visit editing graph: a
 * time picker, an EVV edit reason dialog and a visit edit reason dialog. Each function passes its
 * arguments unchanged to VisitEditingGraphDirections and returns its NavDirections.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.visit.variant

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class VariantVisitWarningDialogDirections private constructor() {
    companion object {
        fun actionGlobalTimePickerDialog(
            label: String,
            time: LocalTime?,
            editType: String
        ): NavDirections {
            return VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time, editType)
        }

        fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections {
            return VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)
        }

        fun actionGlobalVisitEditReasonDialog(
            visitId: String,
            isCreateVisit: Boolean
        ): NavDirections {
            return VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(
                visitId,
                isCreateVisit
            )
        }
    }
}
