/*
 * Turns request timestamps, pay dates and status enums into the strings, string-resource ids and
 * small DTOs that PTO list cards display. Both formatters and the time helper are built once from
 * the locale passed in, so month and weekday names follow that locale, not the device default. No
 * method keeps state between calls, so callers may use them in any order.
 */
package com.lanvalio.features.pto.ui.list

import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.model.office.consts.TempUnavailabilityType
import com.selsano.core.ui.components.timeview.VivTimeUiDto
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.model.dto.PTOListUiDto
import com.lanvalio.features.pto.model.dto.PTOListUiDto.Header
import com.lanvalio.features.pto.model.dto.PTOListUiDto.RequestStatus
import core.common.util.LocalTimeUtils
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

internal class PTOListUIComponentsFactory(
    appLocale: Locale,
) {

    /**
     * Pattern "MMM dd" gives "Mar 05" for 5 March under an English locale; header titles, older
     * creation dates and admin action dates all use it.
     */
    val shortDayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(SHORT_DAY_FORMAT_PATTERN, appLocale)
    /**
     * Puts the full weekday name before the short date, giving "<weekday>, Mar 05".
     */
    private val fullDayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(FULL_DAY_FORMAT_PATTERN, appLocale)

    private val timeUtil = LocalTimeUtils(appLocale)

    fun getFormattedDate(dateTime: ZonedDateTime): String {
        return dateTime.format(fullDayFormatter)
    }

    /**
     * The safe call maps null to null, so a request with no admin action gets no formatted date.
     */
    fun getFormattedAdminActionDate(time: ZonedDateTime?): String? {
        return time?.format(shortDayFormatter)
    }

    /**
     * Splits one wall-clock time into the three parts VivTimeUiDto takes, each computed by the
     * locale-bound time helper.
     */
    fun getVivTimeUiDto(localTime: LocalTime): VivTimeUiDto {
        val time = timeUtil.getTimeOnly(localTime)
        val timeOfDay = timeUtil.getTimeOfDay(localTime)
        val isAM = timeUtil.isAM(localTime)

        return VivTimeUiDto(time, timeOfDay, isAM)
    }

    /**
     * Compares calendar dates, each in its own value's zone, so a span of a few hours within one
     * day shows a single date. Example: start 5 March 09:00 and end 7 March 17:00 gives "Mar 05 -
     * Mar 07"; both on 5 March gives "Mar 05".
     */
    fun generateHeaderTitle(startDateTime: ZonedDateTime, endDateTime: ZonedDateTime): String {
        return if (startDateTime.toLocalDate() == endDateTime.toLocalDate()) {
            startDateTime.toLocalDate().format(shortDayFormatter)
        } else {
            startDateTime.toLocalDate().format(
                shortDayFormatter
            ) + " - " + endDateTime.toLocalDate().format(shortDayFormatter)
        }
    }

    fun generateHeaderTitle(desiredPayDate: LocalDate): String {
        return desiredPayDate.format(shortDayFormatter)
    }

    /**
     * The today value carries no zone and is compared as is with the local date of time, so both
     * must mean the same zone; the callers use the device's default zone for both.
     */
    fun generateHeaderSubtitle(time: ZonedDateTime?, today: LocalDateTime): Header.RequestCreatedAt? {
        if (time == null) return null

        // Counts calendar days between the local dates, ignoring the time of day. Created 23:00
        // yesterday and now 08:00 gives 1, so "yesterday". A later time on the same date yields 0,
        // and a later date gives null.
        val daysBetween = ChronoUnit.DAYS.between(time.toLocalDate(), today.toLocalDate())
        return if (daysBetween < 0) {
            null
        } else when (daysBetween) {
            0L -> {
                Header.RequestCreatedAt.Days(
                    resId = R.string.label_change_made_today,
                    quantity = daysBetween
                )
            }

            1L -> {
                Header.RequestCreatedAt.Days(
                    resId = R.string.label_change_made_yesterday,
                    quantity = daysBetween
                )
            }

            // For two and three days the count becomes the quantity for the "x days ago" string;
            // today and yesterday carry 0 and 1.
            2L, 3L -> {
                Header.RequestCreatedAt.Days(resId = R.string.label_change_made_x_days_ago, quantity = daysBetween)
            }

            else -> {
                // Four or more days back switch to an absolute date: created 1 March and viewed 10
                // March gives 9 days and the subtitle "Mar 01".
                Header.RequestCreatedAt.Date(time.toLocalDate().format(shortDayFormatter))
            }
        }
    }

    fun generateFooter(requestReason: String, adminNote: String?): PTOListUiDto.Footer =
        PTOListUiDto.Footer(
            caregiverReason = requestReason,
            adminNote = adminNote,
        )

    /**
     * The when is an expression over the enum, so it must be exhaustive; a new PTORequestStatus
     * constant stops compilation here until it is mapped.
     */
    fun getStatus(status: PTORequestStatus) = when (status) {
        PTORequestStatus.PENDING -> RequestStatus.PENDING
        PTORequestStatus.APPROVED -> RequestStatus.APPROVED
        PTORequestStatus.REJECTED -> RequestStatus.REJECTED
        PTORequestStatus.CANCELLED -> RequestStatus.CANCELLED
    }

    /**
     * The same exhaustiveness rule applies, so each TempUnavailabilityType needs its own string
     * resource here.
     */
    fun getTempUnavailabilityReasonResId(reasonType: TempUnavailabilityType): Int =
        when (reasonType) {
            TempUnavailabilityType.VACATION -> R.string.temp_unavailability_reason_type_vacation
            TempUnavailabilityType.SICK_TIME -> R.string.temp_unavailability_reason_type_sick_time
            TempUnavailabilityType.MEDICAL_RESTRICTIONS -> R.string.temp_unavailability_reason_type_medical_restrictions
            TempUnavailabilityType.PERSONAL_TIME -> R.string.temp_unavailability_reason_type_personal
            TempUnavailabilityType.OTHER -> R.string.temp_unavailability_reason_type_other
        }

    /**
     * In case if the config has only 1 location ([configHasSingleLocation]=true), we don't need to show location name
     * */
    fun getLocationName(locationName: String?, configHasSingleLocation: Boolean): String? =
        if (configHasSingleLocation) null else locationName

    /**
     * The patterns are public so other code can build matching formatters.
     */
    companion object {
        const val FULL_DAY_FORMAT_PATTERN = "EEEE, MMM dd"
        const val SHORT_DAY_FORMAT_PATTERN = "MMM dd"
    }
}
