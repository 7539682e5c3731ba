/*
 * Room converters that store a YearMonth as the ISO year-month text from toString and read it back
 * with parse. Both calls need API level 26.
 */
package com.selsano.core.model.office.converters

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.room.TypeConverter
import java.time.YearMonth

@RequiresApi(Build.VERSION_CODES.O)
class YearMonthTypeConverter {
    @TypeConverter
    fun stringToYearMonth(input: String): YearMonth = YearMonth.parse(input)

    @TypeConverter
    fun yearMonthToString(input: YearMonth): String = input.toString()
}
