/*
 * Turns an EditableVisitDto into the flat, ordered list of VisitDetailsUiData rows that a visit
 * details or editing screen displays. mapToVisitDetailsUiScreen is the single entry point. On the
 * IO dispatcher it concatenates the visit, rates, address and repeat-behavior sections, then the
 * optional task-completion row. Row editability and visibility come from three sources: the
 * constructor's isCreateVisit flag and admin permissions, the caller's EVV permission, and a
 * comparison of the edited visit against its initial state. Every helper and formatter is created
 * once in the constructor, and no row data is kept between calls.
 */
package com.lanvalio.office.ui.components.factory.visit.editing

import android.content.Context

import com.selsano.core.designsystem.R as DesignSystemR
import com.selsano.core.model.consts.visits.VisitStatus
import com.selsano.core.model.dto.FormFieldState
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.network.AdminPermissionsResponse
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.consts.visits.VisitEditingUserType
import com.lanvalio.office.model.consts.visits.VisitTimeEditType
import com.lanvalio.office.model.dto.LabelInfo
import com.lanvalio.office.model.dto.VisitDetailsUiData
import com.lanvalio.office.model.dto.VisitEditingDestination
import com.lanvalio.office.model.dto.VisitTimeUiDto
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.lanvalio.office.ui.OfficeUiFactory
import com.lanvalio.office.ui.components.factory.OfficeSubtitleFactory
import com.lanvalio.office.ui.components.factory.RepeatBehaviorUtil

import core.common.util.LocalTimeUtils
import core.common.util.TimeDurationUtil

import java.text.NumberFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * isCreateVisit switches the screen into create mode. In that mode the date and repeat rows are
 * always editable, the approved-time rows and EVV are left out, and the no-repeat row shows a
 * hint. A null adminPermissions leaves out the caregiver rate subsection entirely.
 */
class VisitDetailsUiFactory(
    private val context: Context,
    private val awsConfig: AwsConfiguration?,
    private val locale: Locale,
    private val isCreateVisit: Boolean,
    private val adminPermissions: AdminPermissionsResponse?
) {
    private val officeUiFactory = OfficeUiFactory()
    private val avatarFactory = AWSAvatarFactory(context, awsConfig)
    /**
     * Used only for the client's birthday row, with a two-digit month and day before a four-digit
     * year.
     */
    private val birthdayFormatter = LocalizedDateTimeFormatter.ofPattern("MM/dd/yyyy")
    /**
     * Formats the visit date with the full month name, an unpadded day and a four-digit year.
     * Because no locale is passed, it uses the JVM default locale rather than the locale field.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MMMM d, yyyy")
    private val subtitleFactory = OfficeSubtitleFactory()
    /**
     * Unlike dateFormatter, the time rows are formatted with the locale given to this factory.
     */
    private val localTimeUtils = LocalTimeUtils(locale)
    private val repeatBehaviorUtil = RepeatBehaviorUtil(context)
    private val durationUtil = TimeDurationUtil()
    /**
     * Client, caregiver and premium rates are always shown as US currency, whatever the locale
     * field holds. With zero to two fraction digits, 25.0 becomes "$25", 25.5 becomes "$25.5" and
     * 12.349 becomes "$12.35".
     */
    private val decimalFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 0
    }

    private val visitSubsectionsUiHelper = VisitSubsectionsUiHelper(context)
    /**
     * Builds the caregiver rate labels and shares the same subsection helper instance that this
     * class uses for its own labels.
     */
    private val caregiverRateSubsectionsUiHelper =
        CaregiverRateSubsectionUiFactory(visitSubsectionsUiHelper)

    /**
     * Returns a new list on each call. The sections are added in a fixed order: visit, rates,
     * address, repeat behavior, then tasks. visitEntity holds the user's current edits, while
     * initialVisit is used only to decide whether the date and repeat fields may still be edited.
     */
    suspend fun mapToVisitDetailsUiScreen(
        visitEntity: EditableVisitDto,
        initialVisit: EditableVisitDto,
        hasEVVPermission: Boolean
    ): ArrayList<VisitDetailsUiData> = withContext(Dispatchers.IO) {
        val list = ArrayList<VisitDetailsUiData>()
        val divider = VisitDetailsUiData.Divider
        // The date row is locked once the repeat behavior has been changed from its initial value,
        // unless a new visit is being created. The two fields are compared with ==, so the result
        // depends on the repeat-behavior type's equals.
        val editableDateField =
            if (isCreateVisit) true else visitEntity.repeatBehavior == initialVisit.repeatBehavior
        list.addAll(getVisitSection(visitEntity, divider, editableDateField, hasEVVPermission))
        list.addAll(getRatesSection(visitEntity, divider))
        list.addAll(getAddressSection(visitEntity, divider))
        // This mirrors the date rule: after the start date is changed in edit mode, all three
        // repeat rows become read-only. As a result, only one of the two fields can be changed
        // before the other locks.
        val editableRepeatBehaviorField =
            if (isCreateVisit) true else visitEntity.startDate == initialVisit.startDate
        list.addAll(
            getRepeatBehaviorSection(
                visitEntity, divider, editableRepeatBehaviorField
            )
        )
        // The tasks row is appended only when getTasksSection returns non-null, which means both
        // task counts are present.
        getTasksSection(visitEntity)?.let { list.add(it) }
        return@withContext list
    }

    /**
     * The label gets an emphasized asterisk while no date is set. The hint is always passed as
     * extra, and the destination carries the current date, which may be null.
     */
    private fun getDate(
        visit: EditableVisitDto,
        editableDateField: Boolean,
    ): VisitDetailsUiData.View.Value {
        val visitDate = visit.startDate
        val labelInfo = visitSubsectionsUiHelper.getLabelInfoWithAsterisk(
            textResId = R.string.visit_details_label_date,
            iconResId = DesignSystemR.drawable.fa_calendar_regular,
            emphasize = (visitDate == null)
        )
        val hint = context.getString(R.string.visit_details_hint_date)
        return VisitDetailsUiData.View.Value(
            labelInfo = labelInfo,
            value = visitDate?.format(dateFormatter),
            extra = hint,
            editingDestination = VisitEditingDestination.Date(visitDate),
            isEditable = editableDateField
        )
    }

    /**
     * Returns one row in create mode (the scheduled time) and two in edit mode (scheduled plus
     * approved). The startTime flag selects which pair of visit fields, labels, icons and hint is
     * used.
     */
    private fun getTime(
        visit: EditableVisitDto,
        startTime: Boolean,
        hasEVVPermission: Boolean,
    ): ArrayList<VisitDetailsUiData.View> {
        val scheduledVisitTime: LocalTime?
        val labelInfoScheduled: LabelInfo
        val labelInfoApproved: LabelInfo
        val approvedVisitTime: LocalTime?
        val hintTime: String?

        if (startTime) {
            scheduledVisitTime = visit.scheduledStartTime
            approvedVisitTime = visit.approvedStartTime
            // Only the scheduled time is marked required. The approved label is plain because
            // approved times are not entered in this row.
            labelInfoScheduled = visitSubsectionsUiHelper.getLabelInfoWithAsterisk(
                R.string.visit_details_label_start_time_scheduled,
                DesignSystemR.drawable.fa_house_person_return_regular,
                emphasize = (scheduledVisitTime == null)
            )
            labelInfoApproved = visitSubsectionsUiHelper.getLabelInfo(
                R.string.visit_details_label_start_time_approved,
                DesignSystemR.drawable.fa_house_circle_check_regular
            )
            // A hint is attached only while the scheduled start time is missing. Once a time is
            // chosen, the row shows the formatted time instead.
            hintTime = if (scheduledVisitTime == null) context.getString(R.string.visit_details_hint_start_time_scheduled) else null
        } else {
            scheduledVisitTime = visit.scheduledEndTime
            approvedVisitTime = visit.approvedEndTime
            labelInfoScheduled = visitSubsectionsUiHelper.getLabelInfoWithAsterisk(
                R.string.visit_details_label_end_time_scheduled,
                DesignSystemR.drawable.fa_house_person_leave_regular,
                emphasize = (scheduledVisitTime == null)
            )
            labelInfoApproved = visitSubsectionsUiHelper.getLabelInfo(
                R.string.visit_details_label_end_time_approved,
                DesignSystemR.drawable.fa_house_medical_circle_check_regular
            )
            hintTime = if (scheduledVisitTime == null) context.getString(R.string.visit_details_hint_end_time_scheduled) else null
        }

        // Tells the editing screen whether it is changing the start or the end time.
        val type = if (startTime) VisitTimeEditType.START_TIME else VisitTimeEditType.END_TIME
        // This is null when no time is scheduled, so the ScheduledTime row receives no formatted
        // time.
        val uiDtoTime = getScheduledVisitTime(scheduledVisitTime)

        val uiData = arrayListOf<VisitDetailsUiData.View>()
        uiData.add(VisitDetailsUiData.View.ScheduledTime(labelInfoScheduled, uiDtoTime, type, hintTime))

        // The approved row is always added in edit mode, but its FormFieldState is hidden unless
        // isEVVVisible holds, meaning the EVV permission is granted and the status is not "OPEN".
        // Its value may be null when no time has been approved.
        if (!isCreateVisit) {
            val approvedTimeVisible = isEVVVisible(visit, hasEVVPermission)
            val details = getApprovedVisitTime(approvedVisitTime)
            uiData.add(VisitDetailsUiData.View.ApprovedTime(labelInfoApproved, FormFieldState(details, isVisible = approvedTimeVisible)))
        }

        return uiData
    }

    /**
     * The status string is matched to a VisitStatus entry by exact, case-sensitive name. A null or
     * unknown string gives a null status.
     */
    private fun getCaregiver(visit: EditableVisitDto): VisitDetailsUiData.View.Caregiver {
        val status = VisitStatus.entries.firstOrNull { it.name == visit.visitStatus }
        val caregiver = visit.caregiver

        // With no caregiver assigned, the row shows how many caregivers applied together with the
        // status. Otherwise it shows the caregiver's identity, subtitle and avatar.
        return if (caregiver == null) {
            VisitDetailsUiData.View.Caregiver.Unassigned(
                appliedCaregiversCount = visit.appliedCount,
                visitStatus = status
            )
        } else {
            VisitDetailsUiData.View.Caregiver.Assigned(
                id = caregiver.profileId,
                name = officeUiFactory.getFullName(firstName = caregiver.firstName, lastName = caregiver.lastName),
                designation = subtitleFactory.getGeneralSubtitle(caregiver),
                avatar = avatarFactory.getAvatar(
                    name = officeUiFactory.getFullName(
                        firstName = caregiver.firstName,
                        lastName = caregiver.lastName
                    ),
                    avatarUrl = caregiver.avatarUrl
                )
            )
        }
    }

    /**
     * The raw visitType string is shown as is. The asterisk is emphasized while it is null, and
     * the hint is always supplied.
     */
    private fun getVisitType(visit: EditableVisitDto): VisitDetailsUiData.View.Value {
        val visitType = visit.visitType
        val labelInfo = visitSubsectionsUiHelper.getLabelInfoWithAsterisk(
            textResId = R.string.visit_details_label_visit_type,
            iconResId = DesignSystemR.drawable.fa_heart_regular,
            emphasize = (visitType == null)
        )
        val hint = context.getString(R.string.visit_details_hint_visit_type)
        return VisitDetailsUiData.View.Value(
            labelInfo = labelInfo,
            value = visitType,
            extra = hint,
            editingDestination = VisitEditingDestination.VisitType
        )
    }

    /**
     * Rows follow this order: client, date, start-time rows, end-time rows, optional admin
     * section, caregiver, visit type. A divider follows each item except visit type, so the rates
     * header comes right after visit type.
     */
    private fun getVisitSection(
        visit: EditableVisitDto,
        divider: VisitDetailsUiData.Divider,
        editableDateField: Boolean,
        hasEVVPermission: Boolean,
    ): ArrayList<VisitDetailsUiData> {
        val list = arrayListOf<VisitDetailsUiData>()
        // client is read without a null check, so this section needs a client on every visit it
        // renders.
        val client = visit.client
        // Client
        list.add(
            VisitDetailsUiData.View.Client(
                labelInfo = visitSubsectionsUiHelper.getLabelInfoWithAsterisk(
                    R.string.visit_details_label_client,
                    DesignSystemR.drawable.fa_user_regular,
                    false
                ),
                name = officeUiFactory.getFullName(
                    firstName = client.firstName,
                    lastName = client.lastName
                ),
                information = subtitleFactory.getGeneralSubtitle(client),
                birthday = client.birthday?.format(birthdayFormatter).orEmpty(),
                avatar = avatarFactory.getAvatar(
                    name = officeUiFactory.getFullName(
                        firstName = client.firstName,
                        lastName = client.lastName
                    ),
                    avatarUrl = client.avatarUrl
                )
            )
        )
        list.add(divider)

        // Date
        list.add(getDate(visit, editableDateField))
        list.add(divider)

        // Start and end time
        val startTime = getTime(visit = visit, startTime = true, hasEVVPermission = hasEVVPermission)
        val endTime = getTime(visit = visit, startTime = false, hasEVVPermission = hasEVVPermission)
        list.addAll(startTime)
        list.add(divider)
        list.addAll(endTime)
        list.add(divider)

        // Admin section
        val adminSection = getAdminSection(visit, hasEVVPermission)
        // The admin section and its divider are added only when getAdminSection returns non-null.
        // This prevents two dividers from appearing next to each other.
        if (adminSection != null) {
            list.add(adminSection)
            list.add(divider)
        }

        // Caregiver
        list.add(getCaregiver(visit))
        list.add(divider)

        // Visit type
        list.add(getVisitType(visit))

        return list
    }

    /**
     * Returns a section when EVV is visible, when the API has supplied an edit reason, or both;
     * otherwise it returns null. For example, in create mode with an edit reason present, EVV is
     * false but the section is still returned, with only lastEditReason editable.
     */
    fun getAdminSection(visit: EditableVisitDto, hasEVVPermission: Boolean): VisitDetailsUiData.AdminSection? {
        val isEVVVisible = isEVVVisible(visit, hasEVVPermission)
        if (isEVVVisible || visit.apiEditReason != null) {
            return VisitDetailsUiData.AdminSection(
                evv = FormFieldState(isEditable = isEVVVisible),
                lastEditReason = FormFieldState(
                    isEditable = visit.apiEditReason != null,
                    value = visit.apiEditReason?.text
                )
            )
        }

        return null
    }

    /**
     * True only when all three conditions hold: editing an existing visit, EVV permission granted,
     * and visitStatus not exactly "OPEN". The comparison is case-sensitive, so "open" does not
     * count as OPEN. getTime and getAdminSection both rely on this check.
     */
    fun isEVVVisible(visit: EditableVisitDto, hasEVVPermission: Boolean): Boolean{
        return ! (
                isCreateVisit ||
                        !hasEVVPermission ||
                        visit.visitStatus == "OPEN")
    }

    /**
     * Returns exactly three items: the rate row, the rate-type row and a trailing divider.
     */
    private fun getClientRateSubSection(
        visit: EditableVisitDto,
        divider: VisitDetailsUiData.Divider
    ): Array<VisitDetailsUiData> {
        // Client rate label
        val clientRateAmount = visit.billing?.rate?.clientRate
        // The asterisk is emphasized while the client rate is missing.
        val clientRateLabel = visitSubsectionsUiHelper.getLabelInfoWithAsterisk(
            R.string.visit_details_label_client_rate,
            DesignSystemR.drawable.fa_circle_dollar_regular,
            (clientRateAmount == null)
        )
        val formattedClientRate = clientRateAmount?.let { decimalFormat.format(it) }
        // A null billing or a null flag counts as enabled, so the rate stays editable unless
        // clientRateDisabled is explicitly true.
        val clientGenericRateActive = visit.billing?.clientRateDisabled != true
        // Client rate value
        val clientRateValue = VisitDetailsUiData.View.Value(
            labelInfo = clientRateLabel,
            value = formattedClientRate,
            extra = context.getString(R.string.visit_details_hint_client_rate),
            editingDestination = VisitEditingDestination.Rate(VisitEditingUserType.CLIENT),
            isEditable = clientGenericRateActive
        )
        // Client rate type label
        val clientRateType = visit.billing?.rate?.rateType?.lowercase()?.capitalize()
        val clientRateTypeLabel = visitSubsectionsUiHelper.getLabelInfoWithAsterisk(
            R.string.visit_details_label_client_rate_type,
            DesignSystemR.drawable.fa_hourglass_solid,
            (clientRateType == null)
        )
        // Client rate type value
        val hasEnabledGenericRate = visit.billing?.clientRateDisabled != true &&
                visit.billing?.caregiverRateDisabled != true
        val clientRateTypeValue = VisitDetailsUiData.View.Value(
            labelInfo = clientRateTypeLabel,
            value = clientRateType,
            extra = context.getString(R.string.visit_details_hint_client_rate_type),
            editingDestination = VisitEditingDestination.RateType,
            isEditable = hasEnabledGenericRate
        )
        return arrayOf(clientRateValue, clientRateTypeValue, divider)
    }

    /**
     * Only reached when adminPermissions.showCaregiverRate is true. It yields the rate and
     * rate-type rows, then two premium rows when premium editing is allowed, and always ends with
     * a divider.
     */
    private fun getCaregiverRateSubSection(
        visit: EditableVisitDto,
        divider: VisitDetailsUiData.Divider,
        adminPermissions: AdminPermissionsResponse
    ): ArrayList<VisitDetailsUiData> {
        val caregiverRateAmount = visit.billing?.rate?.caregiverRate
        val formattedCaregiverRate = caregiverRateAmount?.let { decimalFormat.format(it) }
        val caregiverGenericRateActive = visit.billing?.caregiverRateDisabled != true

        // The labels come from CaregiverRateSubsectionUiFactory, using both the visit and the
        // admin permissions, not from the fixed resources used for the client rows.
        val caregiverRateLabel =
            caregiverRateSubsectionsUiHelper.getCaregiverRateSubsection(
                visit = visit,
                adminPermissionsResponse = adminPermissions
            )

        val caregiverRateValue = VisitDetailsUiData.View.Value(
            labelInfo = caregiverRateLabel,
            value = formattedCaregiverRate,
            extra = context.getString(R.string.visit_details_hint_caregiver_rate),
            editingDestination = VisitEditingDestination.Rate(VisitEditingUserType.CAREGIVER),
            isEditable = caregiverGenericRateActive
        )

        val caregiverRateTypeLabelInfo = caregiverRateSubsectionsUiHelper.getCaregiverRateTypeSubsection(
            visit = visit,
            adminPermissionsResponse = adminPermissions
        )
        // This repeats the client row's rate type as a read-only value. A missing type gives an
        // empty string instead of null, and the extra field carries no hint.
        val caregiverRateTypeValue = VisitDetailsUiData.View.Value(
            labelInfo = caregiverRateTypeLabelInfo,
            value = visit.billing?.rate?.rateType?.lowercase()?.capitalize() ?: "",
            extra = null,
            editingDestination = VisitEditingDestination.RateType,
            isEditable = false
        )

        val uiData = arrayListOf<VisitDetailsUiData>(
            caregiverRateValue, caregiverRateTypeValue,
        )

        // The premium amount and premium reasons rows appear only when this permission is
        // explicitly true; null counts as false.
        if (adminPermissions.bookingsEditCaregiverRatePremium == true) {
            val premiumRateAmount = visit.billing?.caregiverPremiumRate
            uiData.add(
                VisitDetailsUiData.View.Value(
                    labelInfo = visitSubsectionsUiHelper.getLabelInfo(
                        textResId = R.string.visit_details_label_caregiver_premium,
                        iconResId = DesignSystemR.drawable.fa_money_bill_trend_up_regular
                    ),
                    value = premiumRateAmount?.let { decimalFormat.format(it) },
                    extra = context.getString(R.string.visit_details_hint_caregiver_premium),
                    editingDestination = VisitEditingDestination.PremiumRate
                )
            )

            val premiumReasons = visit.billing?.caregiverPremiumReasons
            // A reason is required only when a non-zero premium exists. For example, a premium of
            // 5.0 with no reasons gives an emphasized asterisk, a premium of 5.0 with reasons
            // gives an unemphasized asterisk, and 0.0 or null gives a plain label.
            val premiumReasonLabelInfo = if (premiumRateAmount != null && premiumRateAmount != 0.0) {
                visitSubsectionsUiHelper.getLabelInfoWithAsterisk(
                    textResId = R.string.visit_details_label_caregiver_premium_reason,
                    iconResId = DesignSystemR.drawable.fa_money_check_dollar_pen_regular,
                    emphasize = premiumReasons.isNullOrEmpty()
                )
            } else {
                visitSubsectionsUiHelper.getLabelInfo(
                    textResId = R.string.visit_details_label_caregiver_premium_reason,
                    iconResId = DesignSystemR.drawable.fa_money_check_dollar_pen_regular
                )
            }
            uiData.add(
                VisitDetailsUiData.View.Value(
                    labelInfo = premiumReasonLabelInfo,
                    value = premiumReasons?.joinToString(separator = "\n") { it.text },
                    extra = context.getString(R.string.visit_details_hint_select_premium_reason),
                    editingDestination = VisitEditingDestination.PremiumReasons
                )
            )
        }

        uiData.add(divider)
        return uiData
    }

    /**
     * Builds three read-only rows, each with a null editingDestination: billable, payable and
     * payable-overtime durations. No divider is added, so these rows end the rates section.
     */
    private fun getDurationSubsection(
        visit: EditableVisitDto,
        divider: VisitDetailsUiData.Divider
    ): ArrayList<VisitDetailsUiData.View.Value> {
        // A missing billing object or a null millisecond value is formatted as 0 instead of
        // producing a null row value.
        val billableDuration = durationUtil.getDurationStringFromMilliseconds(
            visit.billing?.billingMilliseconds ?: 0L
        )
        val payableDuration = durationUtil.getDurationStringFromMilliseconds(
            visit.billing?.payableMilliseconds ?: 0L
        )
        val overtimeDuration = durationUtil.getDurationStringFromMilliseconds(
            visit.billing?.payableOvertimeDurationInMilliseconds ?: 0L
        )

        val durationSubsection = arrayListOf<VisitDetailsUiData.View.Value>()

        val billableDurationLabel =
            visitSubsectionsUiHelper.getLabelInfo(
                R.string.visit_details_label_billable_duration,
                DesignSystemR.drawable.fa_stopwatch_regular
            )
        val billableDurationValue = VisitDetailsUiData.View.Value(
            labelInfo = billableDurationLabel,
            value = billableDuration,
            extra = null,
            editingDestination = null
        )
        durationSubsection.add(billableDurationValue)

        val payableDurationLabel =
            visitSubsectionsUiHelper.getLabelInfo(
                R.string.visit_details_label_payable_duration,
                DesignSystemR.drawable.fa_stopwatch_regular
            )
        val payableDurationValue = VisitDetailsUiData.View.Value(
            labelInfo = payableDurationLabel,
            value = payableDuration,
            extra = null,
            editingDestination = null
        )
        durationSubsection.add(payableDurationValue)

        val overtimeDurationLabel =
            visitSubsectionsUiHelper.getLabelInfo(
                R.string.visit_details_label_payable_overtime,
                DesignSystemR.drawable.fa_alarm_exclamation_regular
            )

        val overtimeDurationValue = VisitDetailsUiData.View.Value(
            labelInfo = overtimeDurationLabel,
            value = overtimeDuration,
            extra = null,
            editingDestination = null
        )

        durationSubsection.add(overtimeDurationValue)

        return durationSubsection
    }

    /**
     * Rows follow this order: header, client rows with their divider, caregiver rows with their
     * divider (only when permitted), then the duration rows.
     */
    private fun getRatesSection(
        visit: EditableVisitDto,
        divider: VisitDetailsUiData.Divider
    ): ArrayList<VisitDetailsUiData> {
        val header = VisitDetailsUiData.Header(
            text = context.getString(R.string.visit_details_header_rates)
        )
        val clientRate = getClientRateSubSection(visit, divider)
        val durationSubsection = getDurationSubsection(visit, divider)
        val list = arrayListOf<VisitDetailsUiData>()
        list.add(header)
        list.addAll(clientRate)
        // The == true test also confirms adminPermissions is non-null. Because it is a private
        // val, the smart cast lets it be passed where a non-null value is required.
        if (adminPermissions?.showCaregiverRate == true) {
            val caregiverRate = getCaregiverRateSubSection(visit, divider, adminPermissions)
            list.addAll(caregiverRate)
        }
        list.addAll(durationSubsection)
        return list
    }

    /**
     * Returns the header plus a single address row that is always editable. The address type is
     * the value and the formatted address is the extra line. When no address is set, the
     * destination carries a null id.
     */
    private fun getAddressSection(
        visit: EditableVisitDto,
        divider: VisitDetailsUiData.Divider
    ): ArrayList<VisitDetailsUiData> {
        val list = arrayListOf<VisitDetailsUiData>()
        val address = visit.address
        val header = VisitDetailsUiData.Header(
            text = context.getString(R.string.visit_details_header_address)
        )
        list.add(header)

        // The address label reuses the header's string resource. Its asterisk is emphasized while
        // no address is set.
        val addressLabel =
            visitSubsectionsUiHelper.getLabelInfoWithAsterisk(
                R.string.visit_details_header_address,
                DesignSystemR.drawable.fa_house_regular,
                (address == null)
            )
        list.add(
            VisitDetailsUiData.View.Value(
                labelInfo = addressLabel,
                value = address?.type,
                extra = address?.formattedAddress,
                editingDestination = VisitEditingDestination.Address(address?.id),
                isEditable = true
            )
        )

        return list
    }

    /**
     * With no repeat behavior, the result is the header plus one "no repeat" row. Otherwise it is
     * the header plus start, behavior and end rows, and each row opens the same Repeat
     * destination.
     */
    private fun getRepeatBehaviorSection(
        visit: EditableVisitDto,
        divider: VisitDetailsUiData.Divider,
        editableRepeatBehavior: Boolean
    ): ArrayList<VisitDetailsUiData> {
        val list = arrayListOf<VisitDetailsUiData>()
        val repeatBehavior = visit.repeatBehavior

        val header = VisitDetailsUiData.Header(
            text = context.getString(R.string.visit_details_header_repeat_behavior)
        )
        list.add(header)
        // The early return skips the three detail rows. The no-repeat row passes no isEditable
        // argument, so editableRepeatBehavior has no effect on it.
        if (repeatBehavior == null) {
            val repeatLabel = visitSubsectionsUiHelper.getLabelInfo(
                R.string.visit_details_label_no_repeat,
                DesignSystemR.drawable.fa_ban_solid
            )
            // The no-repeat hint appears only in create mode. When editing, the row shows just its
            // label.
            val hint = if (isCreateVisit) context.getString(R.string.visit_details_hint_no_repeat) else null
            list.add(
                VisitDetailsUiData.View.Value(
                    labelInfo = repeatLabel,
                    value = null,
                    extra = hint,
                    editingDestination = VisitEditingDestination.Repeat(visit.repeatBehavior)
                )
            )
            return list
        }


        // Repeat start label
        val startLabel = visitSubsectionsUiHelper.getLabelInfo(
            R.string.visit_details_label_repeat_start,
            DesignSystemR.drawable.fa_calendar_check_regular
        )
        // The start, behavior and end rows share editableRepeatBehavior, so they always lock or
        // unlock together.
        val formattedDate = repeatBehaviorUtil.getFormattedStartDate(repeatBehavior)
        // Repeat start value
        list.add(
            VisitDetailsUiData.View.Value(
                labelInfo = startLabel,
                value = formattedDate,
                extra = null,
                editingDestination = VisitEditingDestination.Repeat(visit.repeatBehavior),
                isEditable = editableRepeatBehavior
            )
        )

        // Repeat behavior label
        val repeatLabel = visitSubsectionsUiHelper.getLabelInfo(
            R.string.visit_details_label_repeat,
            DesignSystemR.drawable.fa_repeat_regular
        )
        val behaviorText = repeatBehaviorUtil.getCurrentBehaviorText(repeatBehavior, false, true)
        // Repeat behavior value
        list.add(
            VisitDetailsUiData.View.Value(
                labelInfo = repeatLabel,
                value = behaviorText,
                extra = null,
                editingDestination = VisitEditingDestination.Repeat(visit.repeatBehavior),
                isEditable = editableRepeatBehavior
            )
        )

        // Repeat Ended label
        val endedLabel = visitSubsectionsUiHelper.getLabelInfo(
            R.string.visit_details_label_repeat_ends,
            DesignSystemR.drawable.fa_calendar_xmark_regular
        )
        // When there is no end date, the row shows the capitalized never-ends text instead of
        // null.
        val formattedEndDate = repeatBehaviorUtil.getFormattedEndDate(repeatBehavior)
            ?: context.getString(R.string.repeat_behavior_never_ends).capitalize()
        // Repeat Ended value
        list.add(
            VisitDetailsUiData.View.Value(
                labelInfo = endedLabel,
                value = formattedEndDate,
                extra = null,
                editingDestination = VisitEditingDestination.Repeat(visit.repeatBehavior),
                isEditable = editableRepeatBehavior
            )
        )

        return list
    }

    /**
     * Returns null for a missing time. Otherwise it splits the time into its clock text and
     * time-of-day parts, and isActivated takes the value of isAM.
     */
    private fun getScheduledVisitTime(time: LocalTime?): VisitTimeUiDto? {
        if (time == null) return null
        return VisitTimeUiDto(
            time = localTimeUtils.getTimeOnly(time),
            timeOfDay = localTimeUtils.getTimeOfDay(time),
            isActivated = localTimeUtils.isAM(time)
        )
    }

    /**
     * Uses exactly the same steps as getScheduledVisitTime, applied to the approved start or end
     * time.
     */
    private fun getApprovedVisitTime(time: LocalTime?): VisitTimeUiDto? {
        if (time == null) return null
        return VisitTimeUiDto(
            time = localTimeUtils.getTimeOnly(time),
            timeOfDay = localTimeUtils.getTimeOfDay(time),
            isActivated = localTimeUtils.isAM(time)
        )
    }

    /**
     * Returns a row only when both counts are present; if either is null the row is left out. The
     * two counts are passed through without checking that completed does not exceed total.
     */
    fun getTasksSection(visit: EditableVisitDto): VisitDetailsUiData.TaskCompletion? {
        val totalTasks = visit.totalTasksCount
        val completedTasks = visit.completedTasksCount
        if (totalTasks != null && completedTasks != null) {
            return VisitDetailsUiData.TaskCompletion(
                completedTasks = completedTasks,
                totalTasks = totalTasks
            )
        }
        return null
    }

}
