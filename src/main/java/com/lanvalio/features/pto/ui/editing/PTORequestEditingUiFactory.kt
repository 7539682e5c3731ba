/*
 * Turns a PTOEditingModel plus the shared ConfigDataModel into an ordered list of
 * PTORequestEditingUiDto sections for a PTO request screen. getCreateUiDto and getEditingUiDto
 * pick a builder by PTORequestType, and each builder assembles sections from private helpers.
 * Dates are formatted with a locale-bound "MMM d, yyyy" formatter, and times are formatted through
 * LocalTimeUtils for the same locale. Pay amounts arrive as fractional hours and leave as Long
 * values scaled by DurationUiFactory.MILLISECONDS_IN_HOUR. Validation results, such as a negative
 * remaining balance or an end time before the start, are returned as string resource ids inside
 * inline errors.
 */
package com.lanvalio.features.pto.ui.editing

import com.selsano.core.model.caregiver.consts.pto.PTORequestType
import com.selsano.core.model.caregiver.data.pto.ConfigDataModel
import com.selsano.core.model.caregiver.data.pto.PTOEditingModel
import com.selsano.core.model.dto.FormFieldState
import com.selsano.core.model.office.consts.TempUnavailabilityType
import com.selsano.core.ui.components.timeview.VivTimeUiDto
import com.selsano.core.ui.factory.DurationUiFactory
import com.lanvalio.core.data.repository.caregiver.pto.PTOPermission
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.model.dto.PTORequestEditingUiDto
import com.lanvalio.features.pto.model.dto.PTORequestEditingUiDto.AssociatedRequestSection
import com.lanvalio.features.pto.model.dto.PTORequestEditingUiDto.LocationSection
import com.lanvalio.features.pto.model.dto.PTORequestEditingUiDto.PaySection
import com.lanvalio.features.pto.model.dto.PTORequestEditingUiDto.PaySection.AvailableBalanceUiDto
import com.lanvalio.features.pto.model.dto.PTORequestEditingUiDto.RequestReasonSection
import com.lanvalio.features.pto.model.dto.PTORequestEditingUiDto.StatusSection
import com.lanvalio.features.pto.model.dto.PTORequestEditingUiDto.TempUnavailabilitySection

import core.common.util.LocalTimeUtils

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * The locale is only used to build the formatter and time helper below, so a factory instance
 * renders every section in one fixed locale.
 */
class PTORequestEditingUiFactory(appLocale: Locale, private val config: ConfigDataModel) {
    companion object {
        private const val MMM_DD_YYYY = "MMM d, yyyy"
        /**
         * Maps each TempUnavailabilityType to its label string resource. The when has no else
         * branch, so adding an enum value stops compilation until it gets a mapping here.
         */
        fun getUnavailabilityReasonType(tempUnavailabilityReasonType: TempUnavailabilityType): Int {
            return when(tempUnavailabilityReasonType) {
                TempUnavailabilityType.VACATION -> R.string.temp_unavailability_reason_type_vacation
                TempUnavailabilityType.SICK_TIME -> R.string.temp_unavailability_reason_type_sick_time
                TempUnavailabilityType.MEDICAL_RESTRICTIONS -> R.string.temp_unavailability_reason_type_medical_restrictions
                TempUnavailabilityType.PERSONAL_TIME -> R.string.temp_unavailability_reason_type_personal
                TempUnavailabilityType.OTHER -> R.string.temp_unavailability_reason_type_other
            }
        }
    }
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(MMM_DD_YYYY, appLocale)
    private val localTimeUtils = LocalTimeUtils(appLocale)

    /**
     * Create mode has no status or associated section, because a new request has neither;
     * ptoPermission only affects the unavailability layout.
     */
    fun getCreateUiDto(model: PTOEditingModel, viewMode: PTORequestType, ptoPermission: PTOPermission): List<PTORequestEditingUiDto> {
        return when (viewMode) {
            PTORequestType.PAY -> getCreatePaidRequestUi(model)
            PTORequestType.UNAVAILABILITY -> getCreateTempUnavailabilityUI(model, ptoPermission)
        }
    }

    fun getEditingUiDto(model: PTOEditingModel, viewMode: PTORequestType): List<PTORequestEditingUiDto> {
        return when (viewMode) {
            PTORequestType.PAY -> getEditPaidRequestsUi(model)
            PTORequestType.UNAVAILABILITY -> getEditTempUnavailabilityRequestsUi(model)
        }
    }

    /**
     * Section order here is the display order: optional status, locked location, balance-locked
     * pay, reason, then the optional associated-request section.
     */
    fun getEditPaidRequestsUi(model: PTOEditingModel): List<PTORequestEditingUiDto>{
        val mutableList = mutableListOf<PTORequestEditingUiDto>()
        getStatusSection(model)?.apply { mutableList.add(this) }
        mutableList.add(getLocationSection(model, false))
        mutableList.add(getPaySection(model, false, true))
        mutableList.add(getReasonDto(model))
        getAssociatedSection(model)?.apply { mutableList.add(this) }
        return mutableList
    }

    fun getEditTempUnavailabilityRequestsUi(model: PTOEditingModel): List<PTORequestEditingUiDto> {
        val mutableList = mutableListOf<PTORequestEditingUiDto>()
        getStatusSection(model)?.apply { mutableList.add(this) }
        mutableList.add(getLocationSection(model, false))
        // Passing true locks the reason type, since getTempUnavailabilitySection makes it editable
        // only when not in edit mode.
        mutableList.add(getTempUnavailabilitySection(model, true))
        mutableList.add(getReasonDto(model))
        getAssociatedSection(model)?.apply { mutableList.add(this) }
        return mutableList
    }

    fun getCreatePaidRequestUi(model: PTOEditingModel): List<PTORequestEditingUiDto> {
        return mutableListOf<PTORequestEditingUiDto>().apply {
            add(getLocationSection(model, true))
            add(getPaySection(model, false, false))
            add(getReasonDto(model))
        }
    }

    private fun getCreateTempUnavailabilityUI(editingModel: PTOEditingModel, ptoPermission: PTOPermission): List<PTORequestEditingUiDto> {
        val mutableList = mutableListOf<PTORequestEditingUiDto>()
        mutableList.add(getLocationSection(editingModel, true))
        mutableList.add(getTempUnavailabilitySection(editingModel, false))
        mutableList.add(getReasonDto(editingModel))
        // The pay section is added only when the permission allows both kinds of request, and it
        // is built in unavailability mode so its toggle reflects usePayForUnavailability.
        if (ptoPermission == PTOPermission.BOTH) {
            mutableList.add(getPaySection(editingModel, true, false))
        }
        return mutableList
    }

    /**
     * With no status on the model there is nothing to show, so the section is left out of the list
     * rather than shown empty.
     */
    private fun getStatusSection(editingModel: PTOEditingModel): StatusSection? {
        val ptoRequestStatus = editingModel.status ?: return null
        val adminActionDate = editingModel.adminActionDate

        // days since the admin action; null when missing or in the future
        val requestedDaysAgo = adminActionDate?.toLocalDateTime()?.let (::getDaysAgo)?.takeIf { it >= 0 }

        return StatusSection(ptoRequestStatus,requestedDaysAgo?.toInt(), editingModel.adminNote)
    }

    /**
     * unavailabilityMode controls whether the "use pay" flag comes from the model. editMode only
     * reaches getAvailableBalanceField, where it locks the balance picker.
     */
    private fun getPaySection(editingModel: PTOEditingModel, unavailabilityMode: Boolean, editMode: Boolean): PaySection {
        val payByDate = editingModel.payInfo.payByDate

        val payByDateUi = payByDate?.format(dateFormatter)
        val availablePayrollBalance = editingModel.payInfo.availablePayrollBalance
        val availableBalance = availablePayrollBalance?.availableBalance
        val payInfoAmountToUseHours = editingModel.payInfo.amountToUseHours
        val payInfoAmountToUseMinutes = editingModel.payInfo.amountToUseMinutes

        // Minutes count only when hours are set, so 2 hours and 30 minutes gives 2.5F, while null
        // hours gives a null amount even if minutes are set.
        val amountToUse = payInfoAmountToUseHours?.let { hours ->
            hours + (payInfoAmountToUseMinutes?.let { it / 60F } ?: 0F)
        }

        val availableBalanceUiDto = getAvailableBalanceField(editingModel, editMode)
        val amountToUseUi = amountToUse?.times(DurationUiFactory.MILLISECONDS_IN_HOUR)?.toLong()

        // Balances and amounts are both in hours. For example, a balance of 4.0 with 2.5 to use
        // leaves 1.5, and that is scaled to milliseconds below.
        val balanceRemaining: Double? = when {
            availableBalance != null && amountToUse != null -> availableBalance.minus(amountToUse)
            else -> null
        }
        val balanceRemainingUi = balanceRemaining?.times(DurationUiFactory.MILLISECONDS_IN_HOUR)?.toLong()
        val usePayForUnavailabilityUi = if (unavailabilityMode) {
            editingModel.payInfo.usePayForUnavailability
        } else {
            true
        }
        // Only a strictly negative remainder is an error, so using exactly the whole balance
        // (remainder 0) passes.
        val balanceRemainingErrorMessageResId = when {
            balanceRemaining == null -> null
            balanceRemaining < 0 -> R.string.error_balance_remaining_negative
            else -> null
        }

        return PaySection(
            unavailabilityMode,
            usePayForUnavailabilityUi,
            payByDateUi,
            availableBalanceUiDto,
            amountToUseUi,
            balanceRemainingUi,
            PaySection.InlineError(balanceRemainingErrorMessageResId)
        )
    }

    /**
     * The associated type is the type of the linked request: a linked PAY request shows the
     * time-off part, and a linked UNAVAILABILITY request shows the pay part.
     */
    private fun getAssociatedSection(editingModel: PTOEditingModel): AssociatedRequestSection? {
        return when (editingModel.associatedDataType) {
            null -> null
            PTORequestType.PAY -> AssociatedRequestSection(
                showtimeOffSection = true,
                showPaySection = false
            )
            PTORequestType.UNAVAILABILITY -> AssociatedRequestSection(
                showtimeOffSection = false,
                showPaySection = true
            )
        }
    }

    /**
     * Builds the balance field from the model's chosen payroll balance and the configured balances
     * whose locationId equals the request's location id.
     */
    private fun getAvailableBalanceField(editingModel: PTOEditingModel, editMode: Boolean): FormFieldState<AvailableBalanceUiDto> {

        val availablePayrollBalance = editingModel.payInfo.availablePayrollBalance
        var inlineError: FormFieldState.InlineError? = null
        val availableBalanceUiDto = availablePayrollBalance?.let {
            val availableBalance = it.availableBalance
            AvailableBalanceUiDto(
                availableBalance?.times(DurationUiFactory.MILLISECONDS_IN_HOUR)?.toLong(),
                it.payrollBalanceType.text
            )
        }
        val locationId = editingModel.location?.id
        val availablePayrollBalances = config.availablePayrollBalances.filter {
            it.locationId == locationId
        }
        // The error applies only once a location is chosen. With no location, the filter matches
        // balances whose locationId is null and no error is raised.
        if (locationId != null && availablePayrollBalances.isEmpty()) {
            inlineError = FormFieldState.InlineError(R.string.error_inline_no_payroll_balance_available)
        }
        // When the inline error is set, the if branch returns from the function at once, so the
        // field carries no balance value and cannot be edited.
        val isEditable = if (inlineError != null) {
            return FormFieldState(isEditable = false, inlineError = inlineError)
        } else {
            // The balance can be changed only while creating and when the location offers a
            // choice. For example, two matching balances in create mode are editable, but one
            // balance or edit mode locks it.
            !editMode && availablePayrollBalances.size > 1
        }

        return FormFieldState(availableBalanceUiDto, isEditable = isEditable)
    }

    private fun getReasonDto(editingModel: PTOEditingModel): RequestReasonSection {
        return RequestReasonSection(editingModel.requestReason)
    }

    /**
     * The location field is built from the name, whether config has more than one location, and
     * createMode. The policy HTML is wrapped as its own field.
     */
    private fun getLocationSection(editingModel: PTOEditingModel, createMode: Boolean): LocationSection {
        val multipleLocations = config.locations.size > 1
        val location = FormFieldState(editingModel.location?.name, multipleLocations, createMode)
        val policyDescription = FormFieldState(editingModel.location?.ptoPolicyHTML)
        return LocationSection(location, policyDescription)
    }

    private fun getTempUnavailabilitySection(editingModel: PTOEditingModel, isEditMode: Boolean): TempUnavailabilitySection {
        // Start and end times are each split into time text, time of day and an AM flag through
        // the locale-bound LocalTimeUtils.
        val startTime = editingModel.tempUnavailability.startTime?.let { time ->
            VivTimeUiDto(localTimeUtils.getTimeOnly(time), localTimeUtils.getTimeOfDay(time), localTimeUtils.isAM(time))
        }
        val endTime = editingModel.tempUnavailability.endTime?.let { time ->
            VivTimeUiDto(localTimeUtils.getTimeOnly(time), localTimeUtils.getTimeOfDay(time), localTimeUtils.isAM(time))
        }
        // The duration is in milliseconds and stays null until both dates and both times are set.
        val duration = calculateDuration(
            editingModel.tempUnavailability.startDate,
            editingModel.tempUnavailability.endDate,
            editingModel.tempUnavailability.startTime,
            editingModel.tempUnavailability.endTime,
        )?.toMillis()

        val timeDurationError = when {
            duration == null -> null
            // A negative duration means the end is before the start. For example, 09:00 to 08:00
            // on the same day gives -3,600,000 ms and this error; a zero duration is accepted.
            duration < 0 -> R.string.error_end_time_before_start_time
            else -> null
        }
        // Without a type the field falls back to a default FormFieldState.
        val reasonTypeUi = editingModel.tempUnavailability.type?.let {
            FormFieldState(getUnavailabilityReasonType(it), isEditable = !isEditMode)
        } ?: FormFieldState()

        val startDateUi = FormFieldState(
            editingModel.tempUnavailability.startDate?.format(dateFormatter)
        )
        val endDateUi = FormFieldState(
            editingModel.tempUnavailability.endDate?.format(dateFormatter)
        )
        val startTimeUi = FormFieldState(startTime)
        // The duration error is attached to the end-time field only, so the start time never shows
        // it.
        val endTimeUi = FormFieldState(
            endTime, inlineError = FormFieldState.InlineError(timeDurationError)
        )
        return TempUnavailabilitySection(startDateUi, startTimeUi, endDateUi, endTimeUi, duration, reasonTypeUi)
    }

    /**
     * Subtracts the admin action date from today, so a date in the future comes out negative.
     * getStatusSection filters out those negative values.
     */
    private fun getDaysAgo(time: LocalDateTime): Long? {
        val now = LocalDateTime.now()
       // Counts calendar days between the local dates, so 23:00 yesterday counts as 1 day. now()
       // reads the system default clock and zone.
       return ChronoUnit.DAYS.between(time.toLocalDate(), now.toLocalDate())
    }

    /**
     * Joins each date with its time and measures between them. The result is negative when the end
     * comes earlier, and it spans days when the dates differ.
     */
    private fun calculateDuration(
        startDate: LocalDate?,
        endDate: LocalDate?,
        startTime: LocalTime?,
        endTime: LocalTime?,
    ): Duration? {
        if (startDate == null || endDate == null || startTime == null || endTime == null) return null
        val startDateTime = startDate.atTime(startTime)
        val endDateTime = endDate.atTime(endTime)
        return Duration.between(startDateTime, endDateTime)
    }
}
