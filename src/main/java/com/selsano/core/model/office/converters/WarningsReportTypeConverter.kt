/*
 * Room converters that save a WarningsReport as JSON text and restore it with the shared Moshi
 * instance. The JSON literal null restores as a null report.
 */
package com.selsano.core.model.office.converters

import androidx.room.TypeConverter
import com.selsano.core.model.json.moshi
import com.selsano.core.model.office.network.visit.warnings.WarningsReport

class WarningsReportTypeConverter {
    @TypeConverter
    fun warningsReportToString(input: WarningsReport): String = moshi.adapter(WarningsReport::class.java).toJson(input)

    @TypeConverter
    fun stringToWarningsReport(input: String): WarningsReport? = moshi.adapter(WarningsReport::class.java).fromJson(input)
}
