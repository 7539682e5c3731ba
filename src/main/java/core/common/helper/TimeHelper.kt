package core.common.helper

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

object TimeHelper {

    /**
     * Judged in the time's own zone.
     */
    fun isToday(time: ZonedDateTime): Boolean =
        time.toLocalDate() == LocalDate.now(time.zone)

    /**
     * Judged in the device's zone.
     */
    fun isToday(time: OffsetDateTime): Boolean =
        isToday(time.atZoneSameInstant(ZoneId.systemDefault()))

    /**
     * Both instants are moved to zoneId and their local dates compared.
     */
    fun isSameDay(start: OffsetDateTime, end: OffsetDateTime, zoneId: ZoneId): Boolean =
        start.atZoneSameInstant(zoneId).toLocalDate() == end.atZoneSameInstant(zoneId).toLocalDate()

    /**
     * True when an end time of day that is not after the start falls on the next day, e.g. 22:00
     * to 06:00; an equal end is a full day later.
     */
    fun isNextDay(startTime: LocalTime, endTime: LocalTime): Boolean =
        !endTime.isAfter(startTime)
}
