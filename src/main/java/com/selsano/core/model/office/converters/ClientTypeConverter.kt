/*
 * Room converters that store a VisitClient as JSON text with the shared Moshi instance. Stored
 * JSON null reads back as null.
 */
package com.selsano.core.model.office.converters

import androidx.room.TypeConverter
import com.selsano.core.model.json.moshi
import com.selsano.core.model.office.network.visit.VisitClient

class ClientTypeConverter {
    @TypeConverter
    fun clientToJson(client: VisitClient): String = moshi.adapter(VisitClient::class.java).toJson(client)

    @TypeConverter
    fun jsonToClient(json: String): VisitClient? = moshi.adapter(VisitClient::class.java).fromJson(json)
}
