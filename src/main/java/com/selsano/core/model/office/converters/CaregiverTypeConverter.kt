/*
 * Room converters that keep a VisitCaregiver as JSON text via the shared Moshi instance. Reading
 * the JSON literal null gives a null caregiver.
 */
package com.selsano.core.model.office.converters

import androidx.room.TypeConverter
import com.selsano.core.model.json.moshi
import com.selsano.core.model.office.network.visit.VisitCaregiver

class CaregiverTypeConverter {
    @TypeConverter
    fun caregiverToJson(caregiver: VisitCaregiver): String = moshi.adapter(VisitCaregiver::class.java).toJson(caregiver)

    @TypeConverter
    fun jsonToCaregiver(json: String): VisitCaregiver? = moshi.adapter(VisitCaregiver::class.java).fromJson(json)
}
