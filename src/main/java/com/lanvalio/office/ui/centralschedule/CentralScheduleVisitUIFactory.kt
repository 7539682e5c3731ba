/*
 * Turns a central schedule data model into one flat list for the schedule screen. Visits are
 * grouped by the hour of their UTC start, and each group adds a header row followed by one card
 * per visit; a scroll-helper row closes the list. Card times are converted into each visit's own
 * timezone, while headers and the past-visit flag use the device's local clock. Check-in/out
 * statuses pick string resources and UI states, and EVV color statuses pick text and surface color
 * resources.
 */
package com.lanvalio.office.ui.centralschedule

import com.selsano.core.model.office.data.schedule.EVVColorStatus
import com.selsano.core.model.office.data.schedule.EVVTimeWithStatusModel
import com.selsano.core.model.office.data.schedule.centeralschedule.ApprovedDurationModel
import com.selsano.core.model.office.data.schedule.centeralschedule.CentralScheduleDataModel
import com.selsano.core.model.office.data.schedule.centeralschedule.MissedCheckInOutCountModel
import com.selsano.core.model.office.data.schedule.centeralschedule.VisitCheckInOutStatus
import com.selsano.core.ui.components.timeview.VivTimeUiDto
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.centralschedule.CentralScheduleListUiDto
import com.lanvalio.office.model.dto.centralschedule.CheckInOutStateUiDto
import com.lanvalio.office.model.dto.centralschedule.CheckInOutUIState
import com.lanvalio.office.model.dto.centralschedule.HeaderSectionType
import core.common.logger.appLogger
import core.common.util.LocalTimeUtils
import core.common.util.TimeDurationUtil
import core.common.util.TimezoneConversionUtils
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Holds only formatting helpers built at construction, so the same instance gives the same
 * formatting for every header and card it maps.
 */
class CentralScheduleVisitUIFactory(appLocale: Locale) {

    /**
     * Built from the app locale; every time label, time-of-day label and AM flag in headers and
     * cards comes from it.
     */
    private val localTimeUtils = LocalTimeUtils(appLocale)
    private val durationUtils = TimeDurationUtil()

    /**
     * Groups appear in the order their hour first occurs in models.visits, because groupBy keeps
     * encounter order; it does not sort them. Cards inside a group keep their input order too.
     */
    fun mapToCentralScheduleVisitUi(models: CentralScheduleDataModel): List<CentralScheduleListUiDto> {
        val visitModels = models.visits
        // Looked up with the truncated hour key; a missing entry gives null, and that group's
        // header falls back to SCHEDULED with count 0.
        val utcVisitCountModels = models.utcVisitCounts

        val list = arrayListOf<CentralScheduleListUiDto>()

        // The device timezone, not the filter timezone, decides Missing/Completed/Scheduled.
        val deviceCurrentDateTime = TimezoneConversionUtils.convertOffsetDateTimeToDeviceLocalDateTime(OffsetDateTime.now())
        // Uses the system default zone and is compared only against the device-local date of each
        // group's hour.
        val today = LocalDate.now()
        // Truncation drops minutes and seconds, so starts at 09:05Z and 09:45Z share the key
        // 09:00Z, while 10:00Z opens a new group.
        visitModels.groupBy { it.utcStartingDateTime.truncatedTo(ChronoUnit.HOURS) }
            .forEach { (date, visits) ->
                val missedCheckInOutCountModel = utcVisitCountModels[date]

                // The group's hour on the device clock; it drives both the header label and the
                // past-visit check.
                val scheduledDateTime = TimezoneConversionUtils.convertOffsetDateTimeToDeviceLocalDateTime(date)

                val header: CentralScheduleListUiDto.Header =
                    getHeader(
                        missedCheckInOutCountModel,
                        scheduledDateTime,
                        deviceCurrentDateTime,
                    )

                // Computed once per group and compared by date only. A group at 23:00 yesterday
                // marks all its cards as past, while a group earlier today does not.
                val isPastVisit = scheduledDateTime.toLocalDate().isBefore(today)

                // The sequence is lazy, so cards are actually built when addAll consumes it after
                // the header has been added.
                val cards = visits.asSequence().mapNotNull {
                    val zoneIdResult = TimezoneConversionUtils.getTimezoneId(it.visitTimezone)

                    val zoneId = zoneIdResult.getOrNull()
                    // A visit whose timezone cannot be resolved is logged and dropped. Its group's
                    // header is still added, and its count comes from the count model, not from
                    // the cards left.
                    if (zoneId == null) {
                        appLogger.e(
                            TAG,
                            "Unable to get timezone for visit ${it.visitId}, skip showing the visit. Error: ${zoneIdResult.exceptionOrNull()?.message}"
                        )
                        return@mapNotNull null
                    }

                    // Kept in the visit's own zone, not the device zone, unlike the group's header
                    // time.
                    val zonedStartTime = TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(it.utcScheduledStartTime.dateTime,zoneId)

                    // Null whenever the check-in status is null; see getCheckInOutState.
                    val checkInOutState = getCheckInOutState(it.checkInStatus, it.checkOutStatus)
                    val scheduledTime =
                        getScheduledTimes(
                            it.utcScheduledStartTime.dateTime,
                            it.utcScheduledEndTime.dateTime,
                            zoneId,
                            it.scheduledDuration
                        )
                    // Null under the same condition as checkInOutState, so the two are present or
                    // absent together.
                    val approvedTime = getApprovedTimes(
                        it.utcApprovedStartTime,
                        it.utcApprovedEndTime,
                        zoneId,
                        it.checkInStatus,
                        it.checkOutStatus,
                        it.approvedDuration
                    )
                    CentralScheduleListUiDto.VisitCard(
                        id = it.visitId,
                        caregiver = it.caregiver?.let {
                            // Here the inner it is the caregiver, shadowing the visit. The
                            // caregiver is optional, while the client is always mapped.
                            CentralScheduleListUiDto.VisitCard.VisitUser(
                                it.displayName,
                                it.id
                            )
                        },

                        client =
                        CentralScheduleListUiDto.VisitCard.VisitUser(
                            it.client.displayName,
                            it.client.id,
                        ),
                        scheduledTime = scheduledTime,
                        approvedTime = approvedTime,
                        timezoneDisplayString = it.timezoneDisplayString,
                        checkInOutState = checkInOutState,
                        visitStatus = it.visitStatus,
                        zonedScheduledStartDateTime = zonedStartTime,
                        isPastVisit = isPastVisit,
                        appliedCount = it.appliedCount,
                    )
                }
                // Each header is added before its group's cards, so it sits directly above them.
                list.add(header)
                list.addAll(cards)
            }

        // Add a card at the bottom used for scrolling.
        list.add(CentralScheduleListUiDto.ScrollHelper(list.count()))

        // The last entry is always the scroll helper. It was given list.count() from before it was
        // added, which is its own index: 2 headers and 5 cards give index 7.
        return list
    }

    /**
     * Needs a check-in status to build anything. A null check-out status still yields a state,
     * shown as an upcoming check-out.
     */
    private fun getCheckInOutState(
        checkInStatus: VisitCheckInOutStatus?,
        checkOutStatus: VisitCheckInOutStatus?
    ): CheckInOutStateUiDto? {
        // Returning early here means getCheckInOutText never receives a null check-in from this
        // caller, so its exception is not hit on this path.
        checkInStatus ?: return null
        val checkInStateAndText =
            getCheckInOutText(isCheckIn = true, checkInStatus)
        val checkOutStateAndText =
            getCheckInOutText(isCheckIn = false, checkOutStatus)

        return CheckInOutStateUiDto(
            checkInTextResId = checkInStateAndText.second,
            checkInState = checkInStateAndText.first,
            checkOutTextResId = checkOutStateAndText.second,
            checkOutState = checkOutStateAndText.first
        )
    }

    /**
     * The pair holds the UI state first and the string resource second. MISSING maps to MISSING,
     * while ON_TIME, LATE and EARLY all map to COMPLETED and differ only in text.
     */
    private fun getCheckInOutText(
        isCheckIn: Boolean,
        status: VisitCheckInOutStatus?
    ): Pair<CheckInOutUIState, Int> {
        return when (status) {
            VisitCheckInOutStatus.MISSING -> CheckInOutUIState.MISSING to if (isCheckIn) R.string.cs_check_in_missing else R.string.cs_check_out_missing
            VisitCheckInOutStatus.ON_TIME -> CheckInOutUIState.COMPLETED to if (isCheckIn) R.string.cs_check_in_on_time else R.string.cs_check_out_on_time
            VisitCheckInOutStatus.LATE -> CheckInOutUIState.COMPLETED to if (isCheckIn) R.string.cs_check_in_late else R.string.cs_check_out_late
            VisitCheckInOutStatus.EARLY -> CheckInOutUIState.COMPLETED to if (isCheckIn) R.string.cs_check_in_early else R.string.cs_check_out_early
            null -> {
                if (isCheckIn) {
                    // Any caller passing a null check-in status must filter it out first, or this
                    // throws.
                    throw IllegalArgumentException("Unable to process a null check in status, this should've not happened")
                } else {
                    CheckInOutUIState.SCHEDULED to R.string.cs_check_out_upcoming
                }
            }
        }
    }

    /**
     * The overall duration status colors only the duration chip; the start and end times each take
     * their color from their own status.
     */
    private fun getApprovedTimes(
        utcApprovedStartTime: EVVTimeWithStatusModel?,
        utcApprovedEndTime: EVVTimeWithStatusModel?,
        zoneId: ZoneId,
        checkInStatus: VisitCheckInOutStatus?,
        checkOutStatus: VisitCheckInOutStatus?,
        approvedDuration: ApprovedDurationModel?
    ): CentralScheduleListUiDto.VisitCard.ApprovedTimes? {
        // Both this and getCheckInOutState test the check-in status, so a card never has approved
        // times without a check-in state.
        if (checkInStatus == null) return null

        val approvedStartTime = getApprovedVivTimeUiDto(
            utcApprovedStartTime,
            zoneId,
            checkInStatus
        )

        // With a null check-out status the end time is null and the card shows no approved end.
        val approvedEndTime = getApprovedVivTimeUiDto(
            utcApprovedEndTime,
            zoneId,
            checkOutStatus
        )

        // First is the text color, second the surface or outline color; a null duration or a NONE
        // or UNKNOWN status falls back to neutral.
        val (approvedTimeTextColor, approvedTimeOutlineColor) =
            when (approvedDuration?.status) {
                EVVColorStatus.DANGER -> R.color.visit_status_color_danger to R.color.visit_status_color_danger_surface
                EVVColorStatus.WARNING -> R.color.visit_status_color_warning to R.color.visit_status_color_warning_surface
                EVVColorStatus.SUCCESS -> R.color.visit_status_color_success to R.color.visit_status_color_success_surface
                EVVColorStatus.NONE,
                EVVColorStatus.UNKNOWN,
                null -> R.color.visit_status_color_neutral to R.color.visit_status_color_neutral_surface
            }

        // Shadows the parameter. It is null when no approved duration exists. Example: a duration
        // of 5400000 ms becomes a 90-minute Duration before durationUtils formats it.
        val approvedDuration = approvedDuration?.let {
            val duration = Duration.ofMillis(it.duration)
            val formattedDuration = durationUtils.getDurationString(duration)

            return@let CentralScheduleListUiDto.VisitCard.ApprovedTimes.ApprovedTimeDuration(
                duration = formattedDuration,
                surfaceColorRes = approvedTimeOutlineColor,
                onSurfaceColorRes = approvedTimeTextColor
            )
        }

        return CentralScheduleListUiDto.VisitCard.ApprovedTimes(
            startTime = approvedStartTime,
            endTime = approvedEndTime,
            duration = approvedDuration,
        )
    }

    /**
     * Gives one of three results: null when the status is null; a placeholder with no time, no
     * time-of-day and danger color when the status exists but no time was recorded; otherwise a
     * formatted time in the visit's zone.
     */
    private fun getApprovedVivTimeUiDto(
        utcEvvTimeWithStatusModel: EVVTimeWithStatusModel?,
        zoneId: ZoneId,
        status: VisitCheckInOutStatus?
    ): CentralScheduleListUiDto.VisitCard.ApprovedTimes.ApprovedTimeDto? {
        if (status == null) return null

        // Example: the check-out status is known but no approved end time came back, so the slot
        // shows in danger color with no time.
        if (utcEvvTimeWithStatusModel == null) {
            return CentralScheduleListUiDto.VisitCard.ApprovedTimes.ApprovedTimeDto(
                timeUiDto = null,
                showTimeOfDay = false,
                timeTextColorRes = R.color.visit_status_color_danger
            )
        }

        val approvedTimeStatus = utcEvvTimeWithStatusModel.status
        val utcApprovedDateTime = utcEvvTimeWithStatusModel.dateTime
        // The time is converted into the visit's zone before the clock time is taken. Example:
        // 14:30Z in a zone at UTC-5 shows as 09:30.
        val zonedApprovedTime: ZonedDateTime = TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime( utcApprovedDateTime, zoneId)
        val zonedApprovedLocalTime = zonedApprovedTime.toLocalTime()

        // Unlike the duration color, there is no null branch here, because this status comes from
        // a model that is already non-null at this point.
        val textColorResId =
            when (approvedTimeStatus) {
                EVVColorStatus.DANGER -> R.color.visit_status_color_danger
                EVVColorStatus.WARNING -> R.color.visit_status_color_warning
                EVVColorStatus.SUCCESS -> R.color.visit_status_color_success
                EVVColorStatus.NONE,
                EVVColorStatus.UNKNOWN,
                -> R.color.visit_status_color_neutral
            }

        val approvedVivTimeUiDto = VivTimeUiDto(
            time = localTimeUtils.getTimeOnly(zonedApprovedLocalTime),
            timeOfDay = localTimeUtils.getTimeOfDay(zonedApprovedLocalTime),
            isAM = localTimeUtils.isAM(zonedApprovedLocalTime)
        )
        return CentralScheduleListUiDto.VisitCard.ApprovedTimes.ApprovedTimeDto(
            approvedVivTimeUiDto,
            showTimeOfDay = true,
            timeTextColorRes = textColorResId
        )
    }

    /**
     * The start and end are each converted into the visit's zone and formatted on their own. The
     * duration is formatted separately from the given milliseconds.
     */
    private fun getScheduledTimes(
        utcScheduledStartTime: OffsetDateTime,
        utcScheduledEndTime: OffsetDateTime,
        zoneId: ZoneId,
        scheduledDurationMillis: Long
    ): CentralScheduleListUiDto.VisitCard.ScheduledTimes {

        val zonedScheduledTimeStart: ZonedDateTime = TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(utcScheduledStartTime, zoneId)
        val zonedScheduledTimeEnd: ZonedDateTime = TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(utcScheduledEndTime, zoneId)

        val zonedScheduledStartLocalTime = zonedScheduledTimeStart.toLocalTime()
        val zonedScheduledEndLocalTime = zonedScheduledTimeEnd.toLocalTime()

        val scheduledStartVivTimeUiDto = VivTimeUiDto(
            time = localTimeUtils.getTimeOnly(zonedScheduledStartLocalTime),
            timeOfDay = localTimeUtils.getTimeOfDay(zonedScheduledStartLocalTime),
            isAM = localTimeUtils.isAM(zonedScheduledStartLocalTime),
        )

        val scheduledEndVivTimeUiDto = VivTimeUiDto(
            time = localTimeUtils.getTimeOnly(zonedScheduledEndLocalTime),
            timeOfDay = localTimeUtils.getTimeOfDay(zonedScheduledEndLocalTime),
            isAM = localTimeUtils.isAM(zonedScheduledEndLocalTime)
        )

        // Because the duration comes from the milliseconds and not from end minus start, a 22:00
        // to 02:00 visit still shows 4 hours even though its end clock time is earlier than its
        // start.
        val scheduledVisitDuration = Duration.ofMillis(scheduledDurationMillis)
        val scheduledVisitDurationFormatted = durationUtils.getDurationString(scheduledVisitDuration)

        return CentralScheduleListUiDto.VisitCard.ScheduledTimes(
            scheduledStartVivTimeUiDto,
            scheduledEndVivTimeUiDto,
            scheduledVisitDurationFormatted
        )
    }

    /**
     * @param missedCheckInOutCountModel - might have null data depending on the date.
     * @param scheduledDateTime - LocalDateTime for the date time that is used to display this header
     * @param deviceNow - The now timestamp in the device's timezone. It's used for checking the header time against device's timezone to show Scheduled/Completed(Past)
     *
     * @return The header with its section data. For [HeaderSectionType.MISSING] the value is the missing check in/out count, otherwise the total visits.
     */
    private fun getHeader(
        missedCheckInOutCountModel: MissedCheckInOutCountModel?,
        scheduledDateTime: LocalDateTime,
        deviceNow: LocalDateTime,
    ): CentralScheduleListUiDto.Header {

        // Only the clock time of the group's hour is shown; the header carries no date.
        val scheduledTime = scheduledDateTime.toLocalTime()

        // This default stays when there is no count model, so such a header reads SCHEDULED with 0
        // even for past hours.
        var headerData = CentralScheduleListUiDto.Header.HeaderData(
            count = 0,
            sectionType = HeaderSectionType.SCHEDULED,
        )

        missedCheckInOutCountModel?.let {
            val totalCheckInOutCount = it.checkIn + it.checkOut
            // Missed checks take priority over time. checkIn 1 plus checkOut 2 gives MISSING with
            // count 3. With none missed, a group hour after device now is SCHEDULED; an hour equal
            // to or before now is COMPLETED, both showing totalVisits.
            val type = when {
                totalCheckInOutCount > 0 -> HeaderSectionType.MISSING
                scheduledDateTime.isAfter(deviceNow) -> HeaderSectionType.SCHEDULED
                else -> HeaderSectionType.COMPLETED
            }

            val value = when (type) {
                HeaderSectionType.MISSING -> totalCheckInOutCount
                else -> it.totalVisits
            }

            headerData = CentralScheduleListUiDto.Header.HeaderData(
                count = value,
                sectionType = type
            )
        }

        return CentralScheduleListUiDto.Header(
            time = localTimeUtils.getTimeOnly(scheduledTime),
            timeOfDay = localTimeUtils.getTimeOfDay(scheduledTime),
            isAM = localTimeUtils.isAM(scheduledTime),
            headerData = headerData
        )
    }

    companion object {
        /**
         * Tag passed to appLogger when a visit is skipped for an unresolvable timezone.
         */
        private const val TAG = "CentralScheduleVisitUIFactory"
    }
}
