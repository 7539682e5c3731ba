/*
 * Turns visit records into the display models used by scheduling cards and by caregiver-suggestion
 * details. These include names, time chips colored by morning or later, shift length text, repeat
 * and date labels, a header style by status and an optional timezone abbreviation. getCardUiData
 * works from a stored schedule entity and getVisitInfo from a visit being edited; both share
 * getVisitTimeData, the duration helper and the repeat and end-date helpers. Formatters, helpers
 * and the current moment are created once per instance, and resources are resolved through the
 * Context given at construction.
 */
package com.lanvalio.office.ui.components.factory

import android.content.Context
import com.selsano.core.designsystem.R
import com.selsano.core.model.consts.visits.VisitStatus
import com.selsano.core.model.dto.InfoWithIcon
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.entity.ScheduleVisitsEntity
import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.office.network.visit.VisitClient
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.lanvalio.office.model.dto.visits.scheduling.ScheduleUIData
import com.lanvalio.office.model.dto.visits.scheduling.VisitCardHeaderUiData
import com.lanvalio.office.model.dto.visits.scheduling.VisitTimeUiData
import com.lanvalio.office.model.dto.visits.suggestions.CaregiverSuggestionDetailsUiDto
import com.lanvalio.office.ui.OfficeUiFactory
import core.common.util.LocalTimeUtils
import core.common.util.TimeDurationUtil
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale

/**
 * Visit card UI factory.
 *
 */
class VisitCardUiFactory(
    private val context: Context,
    private val appLocale: Locale
) {
    private val localTimeUtils = LocalTimeUtils(appLocale)
    private val shortDateFormatter = LocalizedDateTimeFormatter.ofPattern("MMM d, yyyy")
    private val longDateFormatter = LocalizedDateTimeFormatter.ofPattern("MMMM d, yyyy")
    private val durationUtil = TimeDurationUtil()
    private val repeatBehaviorUtil = RepeatBehaviorUtil(context)
    /**
     * Captured once when the factory is built. pastVisit compares against this date, so an
     * instance kept past midnight still treats the previous day as today.
     */
    private val today = LocalDateTime.now()
    private val officeUiFactory = OfficeUiFactory()

    /**
     * Missing start or end times give null time chips and a zero duration rather than failing, and
     * a null client passes null names on to getFullName.
     */
    fun getVisitInfo(editableVisitDto: EditableVisitDto): CaregiverSuggestionDetailsUiDto.VisitInfo {
        val visitTime = editableVisitDto.scheduledStartTime?.let {
            getVisitTimeData(it)
        }
        val endVisitTime = editableVisitDto.scheduledEndTime?.let {
            getVisitTimeData(it)
        }
        return CaregiverSuggestionDetailsUiDto.VisitInfo(
            clientName = officeUiFactory.getFullName(
                editableVisitDto.client?.firstName,
                editableVisitDto.client?.lastName
            ),
            visitType = editableVisitDto.visitType,
            shiftStartTimeData = visitTime,
            shiftEndTimeUiData = endVisitTime,
            shiftDuration = durationUtil.getDurationString(
                getShiftDuration(editableVisitDto.scheduledStartTime, editableVisitDto.scheduledEndTime)
            ),
            visitStartDate = getStartDate(editableVisitDto.startDate),
            repeatData = repeatBehaviorUtil.getRepeatsOnData(editableVisitDto.repeatBehavior, true),
            repeatEndData = getRepeatEndDate(editableVisitDto.repeatBehavior)
        )
    }

    /**
     * Works on times of day alone, so an end earlier than the start is read as a shift crossing
     * midnight: 22:00 to 06:00 gives -16 hours, and adding one day makes 8 hours. Equal times also
     * take the plusDays branch and give 24 hours.
     */
    private fun getShiftDuration(start: LocalTime?, end: LocalTime?): Duration {
        if (start == null || end == null) return Duration.ZERO
        val duration = Duration.between(start, end)
        return if (end.isAfter(start)) duration else duration.plusDays(1)
    }

    /**
     * The status lookup ignores case, but it throws if the stored status matches no VisitStatus
     * name. The duration spans the full start and end date-times, so overnight shifts need no
     * wrap, while the chips show only the time of day.
     */
    fun getCardUiData(scheduleVisitsEntity: ScheduleVisitsEntity): ScheduleUIData.VisitCardUIDto {
        return ScheduleUIData.VisitCardUIDto(
            visitCardHeaderUiData = getHeader(VisitStatus.entries.first { it.name.lowercase() == scheduleVisitsEntity.visitStatus.lowercase() }),
            visitType = getVisitInfo(scheduleVisitsEntity.visitType),
            shiftStartTimeData = getVisitTimeData(scheduleVisitsEntity.scheduledStartTime.toLocalTime()),
            shiftEndTimeUiData = getVisitTimeData(scheduleVisitsEntity.scheduledEndTime.toLocalTime()),
            shiftDuration = durationUtil.getDurationString(
                Duration.between(
                    scheduleVisitsEntity.scheduledStartTime,
                    scheduleVisitsEntity.scheduledEndTime
                )
            ),
            assignedUser = if (scheduleVisitsEntity.userType == LocalUserType.CLIENT) {
                // A client-type user sees the assigned caregiver, which is null when none is set;
                // any other user type sees the client.
                getAssignedCaregiver(scheduleVisitsEntity.caregiver)
            } else {
                getClient(scheduleVisitsEntity.client)
            },
            visitId = scheduleVisitsEntity.id,
            repeatData = repeatBehaviorUtil.getRepeatsOnData(scheduleVisitsEntity.repeatBehavior, true),
            repeatEndData = getRepeatEndDate(scheduleVisitsEntity.repeatBehavior),
            pastVisit = scheduleVisitsEntity.scheduledStartTime.toLocalDate().isBefore(today.toLocalDate()),
            timezoneName = getTimezoneName(scheduleVisitsEntity),
            _shiftDate = scheduleVisitsEntity.scheduledStartTime.toLocalDate(),
            appliedCount = scheduleVisitsEntity.appliedCount
        )
    }

    /**
     * Builds a new VisitCardUiConfig on every call, which loads the resources for all three
     * headers. The when needs no else branch because it covers each VisitStatus entry.
     */
    private fun getHeader(status: VisitStatus): VisitCardHeaderUiData {
        val config = VisitCardUiConfig(context)
        return when (status) {
            VisitStatus.FILLED -> config.filledVisit
            VisitStatus.OPEN -> config.openVisit
            VisitStatus.CANCELED -> config.canceledVisit
        }
    }

    private fun getAssignedCaregiver(visitCaregiver: VisitCaregiver?): InfoWithIcon? {
        return if (visitCaregiver == null) {
            null
        } else {
            InfoWithIcon(
                info = officeUiFactory.getFullName(visitCaregiver.firstName, visitCaregiver.lastName),
                icon = com.selsano.core.designsystem.R.drawable.fa_user_nurse_regular
            )
        }
    }

    /**
     * Always returns a value, so even a null client still gets an entry with the client icon.
     */
    private fun getClient(visitClient: VisitClient?): InfoWithIcon {
        return InfoWithIcon(
            info = officeUiFactory.getFullName(visitClient?.firstName, visitClient?.lastName),
            icon = com.selsano.core.designsystem.R.drawable.fa_user_regular
        )
    }

    private fun getVisitInfo(visitType: String): InfoWithIcon {
        return InfoWithIcon(
            info = visitType,
            icon = com.selsano.core.designsystem.R.drawable.fa_heart_regular
        )
    }

    /**
     * Morning times get dark text on a light background, and later times get light text on a dark
     * background; the stroke color is the same in both cases. Color resources are resolved here to
     * packed color ints through the Context.
     */
    fun getVisitTimeData(visitStartTime: LocalTime): VisitTimeUiData {
        val timeText = localTimeUtils.getTimeOnly(visitStartTime)
        val timeOfDayText = localTimeUtils.getTimeOfDay(visitStartTime)

        val timeTextColor: Int
        val imageTint: Int
        val bgColor: Int

        if (localTimeUtils.isAM(visitStartTime)) {
            timeTextColor = R.color.chakra_gray_600
            imageTint = R.color.chakra_gray_600
            bgColor = com.selsano.core.designsystem.R.color.gray_100
        } else {
            timeTextColor = com.selsano.core.designsystem.R.color.gray_100
            imageTint = R.color.chakra_gray_600
            bgColor = R.color.chakra_gray_600
        }

        return VisitTimeUiData(
            time = timeText,
            timeOfDay = timeOfDayText,
            timeOfDayTextColor = context.getColor(timeTextColor),
            timeOfDayStrokeColor = context.getColor(imageTint),
            timeOfDayBackgroundColor = context.getColor(bgColor)
        )
    }

    /**
     * Null when there is no repeat behavior or it has no end date; otherwise the date, with an
     * abbreviated month, is inserted into the end-date label.
     */
    private fun getRepeatEndDate(repeatBehavior: RepeatBehavior?): String? {
        return repeatBehavior?.endDate?.let { endDate ->
            context.getString(
                com.lanvalio.feature.office.R.string.visit_card_label_end_date,
                endDate.format(shortDateFormatter)
            )
        }
    }

    /**
     * Uses the full month name, unlike the abbreviated month in the repeat end label.
     */
    private fun getStartDate(date: LocalDate?): String? {
        return date?.let {
            context.getString(
                com.lanvalio.feature.office.R.string.visit_card_label_start_date,
                date.format(longDateFormatter)
            )
        }
    }

    /**
     * Returns an abbreviation only when the visit's zone id differs from the device's default
     * zone, so cards in the local zone show none. The abbreviation is computed for the current
     * instant, not the visit time, so across a daylight-saving change it can name the period that
     * applies now rather than the one at the visit.
     */
    private fun getTimezoneName(scheduleVisitsEntity: ScheduleVisitsEntity): String? {
        val visitZone = scheduleVisitsEntity.scheduledStartTime.zone
        val systemZone = ZoneId.systemDefault()

        return if (visitZone.id != systemZone.id) {
            LocalizedDateTimeFormatter.ofPattern("zzz").format(OffsetDateTime.now().atZoneSameInstant(visitZone))
        } else {
            null
        }
    }
}
