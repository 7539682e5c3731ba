/*
 * Room converters for Billing and DurationFormRequestBody. Each is written to JSON text and read
 * back with the shared Moshi instance. Each write and read pair uses the same class adapter, so
 * stored text round-trips.
 */
package com.selsano.core.model.office.converters

import androidx.room.TypeConverter
import com.selsano.core.model.json.moshi
import com.selsano.core.model.office.network.request.DurationFormRequestBody
import com.selsano.core.model.office.network.visit.billing.Billing
import java.io.IOException

class OfficeVisitsTypeConverters {
    @TypeConverter
    fun billingToString(input: Billing): String = moshi.adapter(Billing::class.java).toJson(input)

    @TypeConverter
    fun fromBillingUpsertRequest(value: DurationFormRequestBody): String = moshi.adapter(DurationFormRequestBody::class.java).toJson(value)

    @TypeConverter
    fun stringToBilling(input: String): Billing? = moshi.adapter(Billing::class.java).fromJson(input)

    /**
     * Malformed stored JSON surfaces as the declared IOException instead of a null result.
     */
    @TypeConverter
    @Throws(IOException::class)
    fun toBillingUpsertRequest(value: String): DurationFormRequestBody? = moshi.adapter(DurationFormRequestBody::class.java).fromJson(value)
}
