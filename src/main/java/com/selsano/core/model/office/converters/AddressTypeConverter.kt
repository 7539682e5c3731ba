/*
 * Room converters that store an Address as JSON text and read it back through the shared Moshi
 * instance.
 */
package com.selsano.core.model.office.converters

import androidx.room.TypeConverter
import com.selsano.core.model.json.moshi
import com.selsano.core.model.office.network.visit.Address

class AddressTypeConverter {
    @TypeConverter
    fun addressToJson(input: Address): String = moshi.adapter(Address::class.java).toJson(input)

    /**
     * Stored text that is the JSON literal null reads back as a null Address.
     */
    @TypeConverter
    fun jsonToAddress(input: String): Address? = moshi.adapter(Address::class.java).fromJson(input)
}
