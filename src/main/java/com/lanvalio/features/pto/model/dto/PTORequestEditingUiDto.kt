/*
 * Models the sections of a PTO request editing form as a closed set of immutable data classes,
 * each passing a fixed, distinct id from 1 to 6 to the shared base so callers can tell section
 * kinds apart by id as well as by type.
 */
package com.lanvalio.features.pto.model.dto

import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.model.dto.FormFieldState
import com.selsano.core.ui.components.timeview.VivTimeUiDto

/**
 * The id is set per subclass, not per instance, so any two instances of one section share the same
 * id.
 */
sealed class PTORequestEditingUiDto(val id: Int) {

    data class LocationSection(
        val locationName: FormFieldState<String>,
        val policyHTML: FormFieldState<String>
    ) : PTORequestEditingUiDto(1)

    data class TempUnavailabilitySection(
        val formattedStartDate: FormFieldState<String>,
        val formattedStartTime: FormFieldState<VivTimeUiDto>,
        val formattedEndDate: FormFieldState<String>,
        val formattedEndTime: FormFieldState<VivTimeUiDto>,
        val durationInMilliseconds: Long?,
        val reasonType: FormFieldState<Int>
    ) : PTORequestEditingUiDto(2)

    data class RequestReasonSection(
        val requestReason: String?
    ) : PTORequestEditingUiDto(3)

    data class PaySection(
        val tempUnavailabilityMode: Boolean,
        val isChecked: Boolean,
        val formattedPayDate: String?,
        val availableBalanceField: FormFieldState<AvailableBalanceUiDto>,
        val amountToUseInMilliseconds: Long?,
        val remainingBalanceInMilliseconds: Long?,
        val inlineError: InlineError
    ) : PTORequestEditingUiDto(4) {
        data class AvailableBalanceUiDto(val availableBalanceMilliseconds:Long?,val balanceType:String?)
        /**
         * A null amountToUseErrorResId, which is the default, means there is no inline error to
         * show.
         */
        data class InlineError(
            val amountToUseErrorResId:Int? = null
        )
    }

    data class AssociatedRequestSection(
        val showPaySection: Boolean,
        val showtimeOffSection: Boolean
    ) : PTORequestEditingUiDto(5)

    data class StatusSection(
        val status: PTORequestStatus,
        val daysSinceAction: Int?,
        val adminNote: String?
    ) : PTORequestEditingUiDto(6)
}
