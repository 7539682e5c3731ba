/*
 * Inclusive range check by instant, so a time equal to either bound counts as within.
 */
package core.common.ext

import java.time.OffsetDateTime

fun OffsetDateTime.isWithin(startDateTime: OffsetDateTime, endDateTime: OffsetDateTime): Boolean {
    return isEqual(startDateTime) || isEqual(endDateTime) || (isBefore(endDateTime) && isAfter(startDateTime))
}
