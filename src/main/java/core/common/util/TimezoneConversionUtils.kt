/*
 * Converts instants and offset or zoned date-times into ZonedDateTime values for a chosen zone or
 * the device default zone, and back into UTC offsets. Every conversion keeps the same instant and
 * only changes the zone it is shown in. A target zone string is parsed once by getTimezoneId and
 * then passed as a ZoneId.
 */
package core.common.util

import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

object TimezoneConversionUtils {
    fun getTimezoneId(targetZone: String): Result<ZoneId> =
        runCatching { ZoneId.of(targetZone) }

    fun convertFromOffsetDateTimeToTargetZonedDateTime(
        offsetDateTime: OffsetDateTime,
        targetZone: ZoneId
    ): ZonedDateTime {
       return offsetDateTime.atZoneSameInstant(targetZone)
    }

    fun convertFromInstantToTargetZonedDateTime(
        instant: Instant,
        targetZone: ZoneId
    ): ZonedDateTime {
        return instant.atZone(targetZone)
    }

    fun convertFromUtcOffsetDateTimeToTargetZonedDateTime(
        utcDateTime: OffsetDateTime,
        targetZone: ZoneId
    ): ZonedDateTime {
        // Only an offset of exactly zero is accepted; an input at +01:00 throws
        // IllegalArgumentException even though its instant could be converted.
        if( !utcDateTime.offset.equals(ZoneOffset.UTC)) {
            throw IllegalArgumentException("Cannot convert timestamp from UTC; timestamp is not in UTC")
        }

        return utcDateTime.atZoneSameInstant(targetZone)
    }
    /**
     * Extension function for converting OffsetDateTime into specified ZonedDateTime.
     *
     * @receiver The OffsetDateTime object to be converted.
     * @param targetZone The target timezone for conversion.
     * @return The converted ZonedDateTime object.
     */
    fun OffsetDateTime.convertToTargetZonedDateTime(targetZone: ZoneId): ZonedDateTime =
        convertFromOffsetDateTimeToTargetZonedDateTime(this, targetZone)

    fun convertFromZonedDateTimeToUtcOffsetDateTime(
        zonedDateTime: ZonedDateTime
    ): OffsetDateTime {
        // Example: 10:00 in a zone at offset +01:00 becomes 09:00 with offset Z.
        return zonedDateTime.withZoneSameInstant(ZoneOffset.UTC).toOffsetDateTime()
    }

    /**
     * ZoneId.systemDefault is read on each call, so results follow changes to the device zone; the
     * returned LocalDateTime carries no zone.
     */
    fun convertOffsetDateTimeToDeviceLocalDateTime(dateTime: OffsetDateTime): LocalDateTime =
        dateTime.atZoneSameInstant(
            ZoneId.systemDefault()
        ).toLocalDateTime()

    fun convertOffsetDateTimeToLocalDeviceZonedDateTime(
        dateTime: OffsetDateTime
    ): ZonedDateTime {
        return dateTime.atZoneSameInstant(ZoneId.systemDefault())
    }

    fun convertInstantToLocalDeviceZonedDateTime(instant: Instant): ZonedDateTime {
        return instant.atZone(ZoneId.systemDefault())
    }
}
