/*
 * Conversions between YearMonth and OffsetDateTime. A YearMonth maps to midnight on its first day
 * in the system default zone, with that zone's offset.
 */
package core.common.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneId

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

fun YearMonth.toOffsetDateTime(): OffsetDateTime {
    return this.atDay(1).atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
}

fun OffsetDateTime.toYearMonth(): YearMonth {
    return YearMonth.of(year, monthValue)
}
