/*
 * Builds the ordered list of sections for the EVV details screen from one EVVDetailsModel: an
 * address section first, then one Time section per EVVTimeSectionCategory entry in declaration
 * order. For each category it picks the matching start or end fields and UI categories, then
 * passes them to EVVDetailsTimeUiFactory for the scheduled, approved, app-verified and
 * unverified-reason rows, all shown in the model's timezone. The end category also compares the
 * approved start and end calendar dates in that zone to produce a date label for the approved end
 * row. Both helper factories are created once per instance and reuse its context and locale.
 */
package com.lanvalio.office.ui.schedule.evv.details

import android.content.Context
import com.selsano.core.model.office.data.schedule.EVVTimeWithStatusModel
import com.selsano.core.model.office.data.schedule.evv.EVVApprovedTimeFieldConfigModel
import com.selsano.core.model.office.data.schedule.evv.EVVDetailsModel
import com.selsano.core.model.office.data.schedule.evv.EVVReasonFieldConfigModel
import com.selsano.core.model.office.data.schedule.evv.EVVReasonModel
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.evv.EVVDetailsSectionUiDto
import com.lanvalio.office.model.dto.evv.EVVTimeSectionCategory
import com.lanvalio.office.model.dto.evv.EVVTimeUiCategory
import core.common.util.TimezoneConversionUtils
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class EVVDetailsUiFactory(
    private val context: Context,
    private val locale: Locale
) {
    companion object {
        /**
         * Abbreviated month, unpadded day and four-digit year; month names follow the locale
         * passed to the formatter.
         */
        private const val NEXT_DAY_FORMAT_PATTERN = "MMM d, yyyy"
    }

    private val addressUiFactory = EVVDetailsAddressUiFactory()
    private val timeUiFactory = EVVDetailsTimeUiFactory(context, locale)
    private val nextDayFormatter = DateTimeFormatter.ofPattern(NEXT_DAY_FORMAT_PATTERN, locale)

    /**
     * Returns a new list on each call. Both when blocks below have no else branch, so the
     * categories are exactly START and END, and the list always holds three items: address, start
     * Time and end Time.
     */
    fun getEVVDetailsUi(evvDetailsModel: EVVDetailsModel): List<EVVDetailsSectionUiDto> {
        val fullDtoList = mutableListOf<EVVDetailsSectionUiDto>()

        // Address
        fullDtoList.add(addressUiFactory.getEVVAddressUi(evvDetailsModel.address))

        // Time
        fullDtoList.addAll(
            EVVTimeSectionCategory.entries.map { timeSectionCategory ->
                val scheduledTimeType: EVVTimeUiCategory
                // These vals are declared without values and assigned exactly once in each when
                // branch; a category missing from the when would leave them unassigned and fail to
                // compile.
                val approvedTimeType: EVVTimeUiCategory
                val appVerifiedTimeType: EVVTimeUiCategory
                val unverifiedTimeType: EVVTimeUiCategory

                val scheduledTime: OffsetDateTime?
                val approvedTime: EVVTimeWithStatusModel?
                val approvedTimeFieldConfig: EVVApprovedTimeFieldConfigModel
                val appVerifiedTime: OffsetDateTime?
                val unverifiedTimeReason: EVVReasonModel?
                val unverifiedTimeReasonFieldConfig: EVVReasonFieldConfigModel

                // Stays null for START, so only the approved end row can carry a date label.
                val nextDayText: String?

                when (timeSectionCategory) {
                    // START reads only the start-side fields of the model and of fieldsConfig.
                    EVVTimeSectionCategory.START -> {
                        scheduledTimeType = EVVTimeUiCategory.SCHEDULED_TIME_START
                        approvedTimeType = EVVTimeUiCategory.APPROVED_TIME_START
                        appVerifiedTimeType = EVVTimeUiCategory.APP_VERIFIED_TIME_START
                        unverifiedTimeType = EVVTimeUiCategory.UNVERIFIED_TIME_START

                        scheduledTime = evvDetailsModel.scheduledStartTime
                        approvedTime = evvDetailsModel.approvedStartTime
                        approvedTimeFieldConfig = evvDetailsModel.fieldsConfig.approvedStartTime
                        appVerifiedTime = evvDetailsModel.appVerifiedStartTime
                        unverifiedTimeReason = evvDetailsModel.unverifiedStartTimeReason
                        unverifiedTimeReasonFieldConfig =
                            evvDetailsModel.fieldsConfig.unverifiedStartTimeReason
                        nextDayText = null
                    }

                    EVVTimeSectionCategory.END -> {
                        scheduledTimeType = EVVTimeUiCategory.SCHEDULED_TIME_END
                        approvedTimeType = EVVTimeUiCategory.APPROVED_TIME_END
                        appVerifiedTimeType = EVVTimeUiCategory.APP_VERIFIED_TIME_END
                        unverifiedTimeType = EVVTimeUiCategory.UNVERIFIED_TIME_END

                        scheduledTime = evvDetailsModel.scheduledEndTime
                        approvedTime = evvDetailsModel.approvedEndTime
                        approvedTimeFieldConfig = evvDetailsModel.fieldsConfig.approvedEndTime
                        appVerifiedTime = evvDetailsModel.appVerifiedEndTime
                        unverifiedTimeReason = evvDetailsModel.unverifiedEndTimeReason
                        unverifiedTimeReasonFieldConfig =
                            evvDetailsModel.fieldsConfig.unverifiedEndTimeReason
                        // Next day text compares the approved start and end dates
                        val startDate = evvDetailsModel.approvedStartTime?.dateTime
                        val endDate = evvDetailsModel.approvedEndTime?.dateTime
                        // The label appears only when both approved times exist and their local
                        // dates differ. Comparing in the visit zone matters: 01:00Z and 06:00Z
                        // share a UTC date, but in a zone at -05:00 they fall at 20:00 and 01:00
                        // on different days. Because isEqual is checked both ways, an end date
                        // earlier than the start date also produces a label.
                        nextDayText = if (
                            startDate != null &&
                            endDate != null &&
                            !TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
                                startDate,
                                evvDetailsModel.timezoneId
                            )
                                .toLocalDate()
                                .isEqual(
                                    TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
                                        endDate,
                                        evvDetailsModel.timezoneId
                                    )
                                        .toLocalDate()
                                )
                        ) {
                            // The label is the end time's local date formatted with
                            // nextDayFormatter, not a fixed word.
                            TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
                                endDate,
                                evvDetailsModel.timezoneId
                            ).format(nextDayFormatter)
                        } else {
                            // Same-day approved times, or either one missing, give no label.
                            null
                        }
                    }
                }

                // Built even when scheduledTime is null, in which case the row shows the unset
                // text.
                val scheduledTimeDto = timeUiFactory.getReadOnlyTimeDto(
                    time = scheduledTime,
                    timeType = scheduledTimeType,
                    timezoneId = evvDetailsModel.timezoneId
                )

                // May be null when the approved field is hidden; the Time DTO then receives null.
                val approvedTimeDto = timeUiFactory.getUpdatableUIDto(
                    model = approvedTime,
                    approvedTimeFieldConfig = approvedTimeFieldConfig,
                    timeType = approvedTimeType,
                    timezoneId = evvDetailsModel.timezoneId,
                    sectionCategory = timeSectionCategory,
                    nextDayText = nextDayText
                )

                val appVerifiedTimeDto = timeUiFactory.getReadOnlyTimeDto(
                    time = appVerifiedTime,
                    timeType = appVerifiedTimeType,
                    timezoneId = evvDetailsModel.timezoneId
                )

                // Likewise null when the reason field is hidden.
                val unverifiedTimeReasonDto = timeUiFactory.getUnverifiedTimeReasonDto(
                    reasonModel = unverifiedTimeReason,
                    reasonFieldConfig = unverifiedTimeReasonFieldConfig,
                    timeType = unverifiedTimeType,
                    sectionType = timeSectionCategory
                )

                // Header text is resolved from string resources, so it follows the context's
                // configuration rather than the locale field.
                val headerLabel = when (timeSectionCategory) {
                    EVVTimeSectionCategory.START -> {
                        context.getString(R.string.evv_details_header_label_start_time)
                    }

                    EVVTimeSectionCategory.END -> {
                        context.getString(R.string.evv_details_header_label_end_time)
                    }
                }

                // This last expression is what the map lambda returns, giving one Time DTO per
                // category.
                EVVDetailsSectionUiDto.Time(
                    scheduledTime = scheduledTimeDto,
                    appVerifiedTime = appVerifiedTimeDto,
                    approvedTime = approvedTimeDto,
                    headerLabel = headerLabel,
                    unverifiedTimeReason = unverifiedTimeReasonDto
                )
            }
        )

        return fullDtoList
    }
}
