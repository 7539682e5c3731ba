/*
 * Builds the card models for the PTO list screen from temporary-unavailability and paid-time-off
 * data, handing each field's formatting to a PTOListUIComponentsFactory built with the same
 * locale. First, each item's UTC-offset timestamps become zoned values: request start and end in
 * the item's own timezone, creation and admin-action times in the device's default zone. These
 * zoned values then feed the header, subtitle, footer, status, location and time fields of one
 * card. Temporary-unavailability items whose timezone cannot be resolved are logged and dropped,
 * while paid-time-off items map one to one.
 */
package com.lanvalio.features.pto.ui.list

import com.selsano.core.model.caregiver.data.pto.ConfigDataModel
import com.selsano.core.model.caregiver.data.pto.PaidTimeListItemModel
import com.selsano.core.model.caregiver.data.pto.TempUnavailabilityListItemModel
import com.selsano.core.ui.factory.DurationUiFactory
import com.lanvalio.features.pto.model.dto.PTOListUiDto
import core.common.logger.getAppLogger
import core.common.util.TimezoneConversionUtils.convertFromUtcOffsetDateTimeToTargetZonedDateTime
import core.common.util.TimezoneConversionUtils.getTimezoneId
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale

internal class PTOListUiFactory(
    appLocale: Locale
) {
    /**
     * Holds the locale-bound formatters, so they are built once per factory and not once per card.
     */
    private val componentsUiFactory: PTOListUIComponentsFactory = PTOListUIComponentsFactory(appLocale)

    fun getTempUnavailabilityListCards(
        models: List<TempUnavailabilityListItemModel>,
        config: ConfigDataModel
    ): List<PTOListUiDto.TempUnavailability> {
        // Read once before the loop, so every card's "today" or "yesterday" subtitle is measured
        // from the same moment. LocalDateTime.now() uses the default zone, which is the zone
        // createdDateTime is converted to.
        val now = LocalDateTime.now()
        val defaultTimezoneId = ZoneId.systemDefault()
        // Names are hidden only when there is exactly one location; with zero or several locations
        // each card keeps its location name.
        val configHasSingleLocation = config.locations.size == 1

        // mapNotNull keeps input order and removes the items that yield null below, so the result
        // may be shorter than models.
        return models.mapNotNull {
            // getTimezoneId yields a Result. On failure the exception message is logged, and
            // getOrNull turns the Result into null, which skips the item.
            val timezoneId = getTimezoneId(it.timezoneId)
                .onFailure { exception ->
                    getAppLogger().e(TAG, "Error getting timezone id for ${exception.message}")
                }.getOrNull()

            // if there's an error fetching timezone, we don't show that PTO
            if (timezoneId != null) {
                // Start and end are converted to the request's own timezone, so the card's dates
                // and times follow that zone and not the device's.
                val startDateTime = convertFromUtcOffsetDateTimeToTargetZonedDateTime(
                    utcDateTime = it.requestStartTime,
                    targetZone = timezoneId,
                )

                val endDateTime = convertFromUtcOffsetDateTimeToTargetZonedDateTime(
                    utcDateTime = it.requestEndTime,
                    targetZone = timezoneId,
                )

                // A missing createdAt stays null, which makes the header subtitle null; a missing
                // admin action date likewise leaves formattedAdminActionDate null.
                val createdDateTime = it.createdAt?.let { dateTime ->
                    convertFromUtcOffsetDateTimeToTargetZonedDateTime(
                        utcDateTime = dateTime,
                        targetZone = defaultTimezoneId,
                    )
                }

                val adminActionDateTime = it.adminActionDate?.let { dateTime ->
                    convertFromUtcOffsetDateTimeToTargetZonedDateTime(
                        utcDateTime = dateTime,
                        targetZone = defaultTimezoneId,
                    )
                }

                // duration comes from the two zoned instants, so it is real elapsed time. A
                // span crossing a daylight-saving jump differs from the wall-clock gap, for
                // example 23 hours instead of 24. It is negative if end precedes start.
                PTOListUiDto.TempUnavailability(
                    id = it.id,
                    header = componentsUiFactory.generateHeaderTitle(
                        startDateTime = startDateTime,
                        endDateTime = endDateTime,
                    ).let { headerText ->
                        PTOListUiDto.Header(
                            title = headerText,
                            subtitle = componentsUiFactory.generateHeaderSubtitle(
                                time = createdDateTime,
                                today = now
                            )
                        )
                    },
                    footer = componentsUiFactory.generateFooter(
                        requestReason = it.requestReason,
                        adminNote = it.adminNote,
                    ),
                    status = componentsUiFactory.getStatus(it.status),
                    reasonTypeResId = componentsUiFactory.getTempUnavailabilityReasonResId(it.reasonType),
                    locationName = componentsUiFactory.getLocationName(
                        locationName = it.locationName,
                        configHasSingleLocation = configHasSingleLocation
                    ),
                    formattedStartDate = componentsUiFactory.getFormattedDate(startDateTime),
                    formattedEndDate = componentsUiFactory.getFormattedDate(endDateTime),
                    startTime = componentsUiFactory.getVivTimeUiDto(startDateTime.toLocalTime()),
                    endTime = componentsUiFactory.getVivTimeUiDto(endDateTime.toLocalTime()),
                    formattedAdminActionDate = componentsUiFactory.getFormattedAdminActionDate(adminActionDateTime),
                    duration = Duration.between(startDateTime, endDateTime).toMillis()
                )
            } else {
                null
            }
        }
    }

    fun getPaidTimeOffListCards(
        models: List<PaidTimeListItemModel>,
        config: ConfigDataModel
    ) : List<PTOListUiDto> {
        // Paid-time-off items carry no timezone of their own, so only the device zone is used and
        // no item is filtered out.
        val defaultTimezoneId = ZoneId.systemDefault()
        val configHasSingleLocation = config.locations.size == 1

        return models.map {
            // The header title is this single date, for example "Mar 05", with no range.
            val desiredPayDate = it.desiredPayDate
            val createdDateTime = it.createdAt?.let { dateTime ->
                convertFromUtcOffsetDateTimeToTargetZonedDateTime(
                    utcDateTime = dateTime,
                    targetZone = defaultTimezoneId,
                )
            }

            val adminActionDateTime = it.adminActionDate?.let { dateTime ->
                convertFromUtcOffsetDateTimeToTargetZonedDateTime(
                    utcDateTime = dateTime,
                    targetZone = defaultTimezoneId,
                )
            }

            // Here "today" is read again for each item, not once per list. The requested hours are
            // multiplied by the per-hour constant, and toLong() drops any fractional milliseconds,
            // truncating toward zero.
            PTOListUiDto.PaidTimeOff(
                id = it.id,
                header = componentsUiFactory.generateHeaderTitle(
                    desiredPayDate = desiredPayDate,
                ).let { headerText ->
                    PTOListUiDto.Header(
                        title = headerText,
                        subtitle = componentsUiFactory.generateHeaderSubtitle(
                            time = createdDateTime,
                            today = LocalDateTime.now()
                        )
                    )
                },
                footer = componentsUiFactory.generateFooter(
                    requestReason = it.requestReason,
                    adminNote = it.adminNote,
                ),
                status = componentsUiFactory.getStatus(it.status),
                locationName = componentsUiFactory.getLocationName(
                    locationName = it.locationName,
                    configHasSingleLocation = configHasSingleLocation
                ),
                type = it.payrollBalanceType.text,
                formattedAdminActionDate = componentsUiFactory.getFormattedAdminActionDate(adminActionDateTime),
                // requested hours converted to milliseconds
                requestedAmountMilliseconds = (it.amountRequested * DurationUiFactory.MILLISECONDS_IN_HOUR).toLong()
            )
        }
    }

    /**
     * TAG labels the log line written when a timezone id cannot be resolved.
     */
    companion object {
        private const val TAG = "PTOListUiFactory"
    }

}
