/*
 * Rewrites the approved start or end of an EVV record to a new wall-clock time, working in the
 * record's own timezone and storing the result back as UTC-offset values. Each update method
 * converts the stored instant into that zone, swaps in the new time of day, then calls
 * compareAndIncrementDay so the end lands on the start's date or the day after. Both methods
 * mutate the passed entity and return that same instance.
 */
package com.lanvalio.core.data.repository.office.schedule.evv

import com.lanvalio.core.database.room.models.office.EVVDateTimeEntity
import com.lanvalio.core.database.room.models.office.evv.EVVEntity

import core.common.helper.TimeHelper
import core.common.util.TimezoneConversionUtils

import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

class EVVDateTimeUpdater {

    /**
     * Keeps the date of the previous approved start, or of the scheduled start when none is
     * approved, and replaces only its time of day; ZoneId.of throws if timezoneId is not a valid
     * zone id.
     */
    fun updateEVVApprovedStartTime(
        evvEntity: EVVEntity, newApprovedStartTime: LocalTime
    ): EVVEntity {
        // Target Zone ID
        val targetZoneId = ZoneId.of(evvEntity.timezoneId)

        // update start time
        val previousApprovedStartTimeUtcOffsetDateTime =
            evvEntity.approvedStartTime.takeIf { it?.utcOffsetDateTime != null }?.utcOffsetDateTime ?: evvEntity.scheduledStartTime.utcOffsetDateTime
        val updatedApprovedStartDateTime =
            TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
                previousApprovedStartTimeUtcOffsetDateTime, targetZoneId
            ).with(newApprovedStartTime)

        // update end time
        val previousApprovedEndTimeUtcOffsetDateTime = evvEntity.approvedEndTime?.utcOffsetDateTime
        // The end is re-anchored only when an approved end already exists; a null approved end
        // stays null and is not taken from the schedule.
        val updatedApprovedEndDateTime = previousApprovedEndTimeUtcOffsetDateTime?.let {
            TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(it, targetZoneId)
        }?.let { compareAndIncrementDay(updatedApprovedStartDateTime, it) }

        // update entity
        evvEntity.approvedStartTime =
            EVVDateTimeEntity(TimezoneConversionUtils.convertFromZonedDateTimeToUtcOffsetDateTime(updatedApprovedStartDateTime))
        evvEntity.approvedEndTime = updatedApprovedEndDateTime?.let {
            EVVDateTimeEntity(
                TimezoneConversionUtils.convertFromZonedDateTimeToUtcOffsetDateTime(it)
            )
        }

        // result
        return evvEntity
    }

    /**
     * Falls back to the scheduled end when no approved end is stored, so the end's date then comes
     * from the schedule.
     */
    fun updateEVVApprovedEndTime(
        evvEntity: EVVEntity, newApprovedEndTime: LocalTime
    ): EVVEntity {
        // Target Zone ID
        val targetZoneId = ZoneId.of(evvEntity.timezoneId)

        // previous end time
        val previousApprovedEndTimeUtcOffsetDateTime =
            evvEntity.approvedEndTime.takeIf { it?.utcOffsetDateTime != null }?.utcOffsetDateTime ?: evvEntity.scheduledEndTime.utcOffsetDateTime
        val previousApprovedEndDateTime =
            TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
                previousApprovedEndTimeUtcOffsetDateTime, targetZoneId
            )

        // previous start time
        val previousApprovedStartTimeUtcOffsetDateTime = evvEntity.approvedStartTime?.utcOffsetDateTime
        // Only an approved start anchors the new end to a date; without one the end keeps the
        // previous end's date, even if a scheduled start exists.
        val previousApprovedStartDateTime = previousApprovedStartTimeUtcOffsetDateTime?.let {
            TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(it, targetZoneId)
        }

        // update end time
        val updatedApprovedEndDateTime = previousApprovedEndDateTime.with(newApprovedEndTime)
            .let { end -> previousApprovedStartDateTime?.let { compareAndIncrementDay(it, end) } ?: end }

        // update entity
        evvEntity.approvedEndTime =
            EVVDateTimeEntity(TimezoneConversionUtils.convertFromZonedDateTimeToUtcOffsetDateTime(updatedApprovedEndDateTime))

        // result
        return evvEntity
    }

    fun compareAndIncrementDay(zonedStartDateTime: ZonedDateTime, zonedEndDateTime: ZonedDateTime): ZonedDateTime {
        val startLocalTime = zonedStartDateTime.toLocalTime()

        // Check if it's next day
        val currentEndTime = zonedEndDateTime.toLocalTime()
        // Rollover is decided only by TimeHelper.isNextDay on the two local times, and the end's
        // own date is discarded. Example: start on day D at 22:00 and end at 06:00 gives day D+1
        // at 06:00 if isNextDay reports true, otherwise day D at 06:00.
        val nextDayOffset = if (TimeHelper.isNextDay(startLocalTime, currentEndTime)) 1 else 0
        return zonedEndDateTime.with(zonedStartDateTime.toLocalDate()).plusDays(nextDayOffset.toLong())
    }

}
