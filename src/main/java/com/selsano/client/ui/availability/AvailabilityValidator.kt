/*
 * Checks a list of daily availability time ranges and marks each entry with an error string
 * resource. validateTimeRanges walks the list and takes each entry's edited start and end, or the
 * stored dailyAvailability values when no edit exists. It then applies the helper checks in order:
 * missing time, identical times, end before start, then overlap with other entries. It returns an
 * overall state together with the same list, now mutated. Each suspend helper runs on
 * Dispatchers.IO. getAvailabilityTime writes strings in the same format that the validator parses.
 */
package com.selsano.client.ui.availability

import com.selsano.client.R
import com.selsano.client.model.consts.availability.AvailabilityValidation
import com.selsano.client.model.dto.availability.DailyAvailabilityDto
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AvailabilityValidator {

    companion object {
        /**
         * Example: "09:30AM", a 12-hour clock with the AM/PM marker and no space. It is parsed and
         * formatted with Locale.US.
         */
        const val AVAILABILITY_TIME_FORMAT = "hh:mma"
    }

    suspend fun validateTimeRanges(
        ranges: ArrayList<DailyAvailabilityDto>
    ): Pair<AvailabilityValidation, ArrayList<DailyAvailabilityDto>> = withContext(Dispatchers.IO) {
        val localDateFormat = SimpleDateFormat(AVAILABILITY_TIME_FORMAT, Locale.US)
        // Starts as UNMODIFIED and becomes VALID once any entry differs from its stored times.
        // Once it is INVALID, the guard below keeps it INVALID for the rest of the loop.
        var timeRangeState = AvailabilityValidation.UNMODIFIED

        ranges.forEach { newAvailabilityTime ->
            newAvailabilityTime.errorRes = null

            if (timeRangeState != AvailabilityValidation.INVALID) {
                val timeRangeValidity = validateModifiedTimeRange(
                    newAvailabilityTime
                )
                if(timeRangeValidity == AvailabilityValidation.VALID) {
                    timeRangeState = AvailabilityValidation.VALID
                }
            }

            val startTime = newAvailabilityTime.startTime
                ?: newAvailabilityTime.dailyAvailability?.startTime
            val endTime = newAvailabilityTime.endTime
                ?: newAvailabilityTime.dailyAvailability?.endTime

            // Start is checked first, so an entry missing both times gets only the missing-start
            // error.
            val availabilityError = validateMissingEntries(startTime, endTime)

            if(availabilityError != null) {
                newAvailabilityTime.errorRes = availabilityError
                timeRangeState = AvailabilityValidation.INVALID
            } else {
                // Both times are non-null at this point because no missing-entry error was
                // returned. parse throws if the text does not match the format.
                val startDate = localDateFormat.parse(startTime!!)
                val endDate = localDateFormat.parse(endTime!!)

                // Equal times such as "09:00AM" to "09:00AM" give a difference of zero and are
                // rejected.
                if(is24Hours(startDate, endDate)) {
                    newAvailabilityTime.errorRes = R.string.availability_error_24hours
                    timeRangeState = AvailabilityValidation.INVALID
                } else if(!validateStartBeforeEnd(startDate, endDate)) {
                    newAvailabilityTime.errorRes = R.string.availability_error_end_before_start
                    timeRangeState = AvailabilityValidation.INVALID
                } else {
                    // Compares this entry against every other entry. Only the current entry's
                    // errorRes is set; the other entry is marked when its own turn comes.
                    ranges.forEach {
                        if (it.objectID !== newAvailabilityTime.objectID) {
                            val start = it.startTime ?: it.dailyAvailability?.startTime
                            val end = it.endTime ?: it.dailyAvailability?.endTime
                            // Entries missing a time are skipped here because they get their own
                            // missing-entry error.
                            if (start != null && end != null) {
                                val newStart = localDateFormat.parse(start)
                                val newEnd = localDateFormat.parse(end)
                                if (isOverlapping(
                                        startDate,
                                        endDate,
                                        newStart,
                                        newEnd
                                    )
                                ) {
                                    // Show a warning that the time range overlaps with the current time range
                                    newAvailabilityTime.errorRes =
                                        R.string.availability_timeslots_overlapping
                                    timeRangeState = AvailabilityValidation.INVALID
                                }
                            }
                        }
                    }
                }
            }
        }
        Pair(timeRangeState, ranges)
    }

    /**
     * A null new time counts as unchanged, so the range is VALID only when a supplied time differs
     * from the stored one.
     */
    suspend fun validateModifiedTimeRange(range: DailyAvailabilityDto): AvailabilityValidation = withContext(Dispatchers.IO) {
        val newStartTime = range.startTime
        val oldStartTime = range.dailyAvailability?.startTime
        val newEndTime = range.endTime
        val oldEndTime = range.dailyAvailability?.endTime

        // at least one of the times must differ from the stored availability
        if (
            newStartTime != null && newStartTime != oldStartTime ||
            newEndTime != null && newEndTime != oldEndTime
        ) {
            return@withContext AvailabilityValidation.VALID
        }
        AvailabilityValidation.UNMODIFIED
    }

    suspend fun validateStartBeforeEnd(startDate: Date, endDate: Date) = withContext(Dispatchers.IO) {
        startDate.before(endDate)
    }

    suspend fun validateMissingEntries(start: String?, end: String?) = withContext(Dispatchers.IO) {
        if (start == null) {
            R.string.availability_error_missing_start
        } else if (end == null) {
            R.string.availability_error_missing_end
        } else {
            null
        }
    }

    suspend fun is24Hours(startDate: Date, endDate: Date): Boolean = withContext(Dispatchers.IO) {
        val diff = abs(startDate.time - endDate.time)
        diff == 0L
    }

    /**
     * Validates availability hours input
     * @return error string resource, or null if valid
     */
    fun validateHours(hours: Int?): Int? {
        // A null count is not checked; any value from 0 to 168 inclusive is accepted.
        if (hours == null) return null
        return when {
            hours > 168 -> R.string.error_availability_hours_exceed
            hours < 0 -> R.string.error_availability_hours_negative
            else -> null
        }
    }

    suspend fun isOverlapping(
        start1: Date,
        end1: Date,
        start2: Date,
        end2: Date
    ): Boolean = withContext(Dispatchers.IO) {
        // Treats the ranges as closed, so touching ranges count as overlapping. For example,
        // 09:00AM–10:00AM and 10:00AM–11:00AM overlap because neither start is strictly after the
        // other's end.
        !(start1.after(end2) || start2.after(end1))
    }

    fun getAvailabilityTime(hour: Int, minute: Int): String {
        // Keeps today's date and the current seconds; only the hour and minute appear in the
        // output. For example, hour 14 and minute 5 give "02:05PM".
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)

        val dateFormatter = SimpleDateFormat(AVAILABILITY_TIME_FORMAT, Locale.US)
        return dateFormatter.format(calendar.time)
    }
}
