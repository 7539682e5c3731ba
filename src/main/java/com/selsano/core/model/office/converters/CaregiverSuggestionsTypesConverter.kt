/*
 * Room converters that turn three kinds of local-data lists into JSON strings and parse them back.
 * All three writers share one raw List adapter. Each reader builds its own parameterized List<T>
 * adapter, so Moshi knows the element type when parsing. Readers are lenient, so text that is not
 * strict JSON is still accepted.
 */
package com.selsano.core.model.office.converters

import androidx.room.TypeConverter
import com.selsano.core.model.json.moshi
import com.selsano.core.model.office.entity.AvailabilityReportWeekLocalData
import com.selsano.core.model.office.entity.SuggestionsOvertimeReportWeekLocalData
import com.selsano.core.model.office.entity.VisitPreferenceLocalData
import com.squareup.moshi.Types

class CaregiverSuggestionsTypesConverter {
    /**
     * Built on the raw List type, so Moshi picks each element's adapter from its runtime class;
     * the two writers below follow the same pattern.
     */
    @TypeConverter
    fun visitPreferencesToJson(visitPreferences: List<VisitPreferenceLocalData>): String = moshi
        .adapter(List::class.java)
        .toJson(visitPreferences)

    @TypeConverter
    fun availabilityReportWeekLocalDataToJson(visitPreferences: List<AvailabilityReportWeekLocalData>): String = moshi
        .adapter(List::class.java)
        .toJson(visitPreferences)

    @TypeConverter
    fun suggestionsOvertimeReportWeekLocalDataToJson(visitPreferences: List<SuggestionsOvertimeReportWeekLocalData>): String = moshi
        .adapter(List::class.java)
        .toJson(visitPreferences)

    /**
     * Type erasure hides the element type at runtime, so it is passed explicitly through
     * Types.newParameterizedType. Stored JSON null yields a null list.
     */
    @TypeConverter
    fun jsonToVisitPreferences(json: String): List<VisitPreferenceLocalData>? = moshi
        .adapter<List<VisitPreferenceLocalData>>(
            Types.newParameterizedType(List::class.java, VisitPreferenceLocalData::class.java),
        ).lenient()
        .fromJson(json)

    @TypeConverter
    fun jsonToAvailabilityReportWeekLocalData(json: String): List<AvailabilityReportWeekLocalData>? = moshi
        .adapter<List<AvailabilityReportWeekLocalData>>(
            Types.newParameterizedType(List::class.java, AvailabilityReportWeekLocalData::class.java),
        ).lenient()
        .fromJson(json)

    @TypeConverter
    fun jsonToSuggestionsOvertimeReportWeekLocalData(json: String): List<SuggestionsOvertimeReportWeekLocalData>? = moshi
        .adapter<List<SuggestionsOvertimeReportWeekLocalData>>(
            Types.newParameterizedType(List::class.java, SuggestionsOvertimeReportWeekLocalData::class.java),
        ).lenient()
        .fromJson(json)
}
