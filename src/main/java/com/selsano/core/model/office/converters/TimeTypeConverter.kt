/*
 * Room converters between java.time values and their ISO-8601 text. Each type's toString writes
 * the text and its parse reads it back, and those calls need API level 26. Because parse accepts
 * what toString produces, stored values round-trip. Text in any other format throws
 * DateTimeParseException.
 */
package com.selsano.core.model.office.converters

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.room.TypeConverter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZonedDateTime

@RequiresApi(Build.VERSION_CODES.O)
class TimeTypeConverter {
    /**
     * The zone ID written by toString is kept, not just the offset, so a region-based value reads
     * back with its region.
     */
    @TypeConverter
    fun stringToZonedDateTime(input: String) = ZonedDateTime.parse(input)

    @TypeConverter
    fun zonedDateTimeToString(input: ZonedDateTime): String = input.toString()

    @TypeConverter
    fun stringToOffsetDateTime(input: String) = OffsetDateTime.parse(input)

    @TypeConverter
    fun offsetDateTimeToString(input: OffsetDateTime): String = input.toString()

    @TypeConverter
    fun stringToTime(input: String) = LocalTime.parse(input)

    @TypeConverter
    fun timeToString(input: LocalTime): String = input.toString()

    @TypeConverter
    fun stringToDate(input: String) = LocalDate.parse(input)

    @TypeConverter
    fun dateToString(input: LocalDate): String = input.toString()

    @TypeConverter
    fun stringToLocalDateTime(input: String) = LocalDateTime.parse(input)

    @TypeConverter
    fun localDateTimeToString(input: LocalDateTime): String = input.toString()
}
