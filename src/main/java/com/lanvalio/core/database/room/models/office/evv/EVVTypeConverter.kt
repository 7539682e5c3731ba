/*
 * Room type converters that store EVV entities, entity lists and EVVReasonModel as JSON text and
 * read them back, using the shared moshi instance imported from the model json package. Each from*
 * method serializes one type and the matching to* method parses that same type, so Room can pair
 * them by type. Every call looks up its adapter from moshi again instead of caching it. Parsing
 * errors from Moshi propagate to the Room caller.
 */
package com.lanvalio.core.database.room.models.office.evv

import androidx.room.TypeConverter
import com.selsano.core.model.json.moshi
import com.selsano.core.model.office.data.schedule.evv.EVVReasonModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.lanvalio.core.database.room.models.office.EVVDateTimeEntity

import java.io.IOException

/**
 * Type converter
 */

class EVVTypeConverter {

    @TypeConverter
    fun fromEVVAddressEntity(value: EVVAddressEntity): String {
        @Suppress("RedundantExplicitType")
        val json: String = moshi.adapter(EVVAddressEntity::class.java).toJson(value)
        return json
    }

    @TypeConverter
    fun fromEVVDateTimeWithStatus(value: EVVDateTimeEntity): String {
        @Suppress("RedundantExplicitType")
        val json: String = moshi.adapter(EVVDateTimeEntity::class.java).toJson(value)
        return json
    }

    @TypeConverter
    fun fromEVVReasonEntity(value: EVVReasonEntity): String {
        @Suppress("RedundantExplicitType")
        val json: String = moshi.adapter(EVVReasonEntity::class.java).toJson(value)
        return json
    }

    @TypeConverter
    fun fromEVVReasonList(value: List<EVVReasonEntity>): String {
        // This writes through an adapter for the raw List class, while toEVVReasonList reads with
        // the parameterized List<EVVReasonEntity> type, so both sides must keep producing the same
        // JSON shape.
        @Suppress("RedundantExplicitType")
        val json: String = moshi.adapter(List::class.java).toJson(value)
        return json
    }

    @TypeConverter
    fun fromEVVWarningsEntity(value: List<EVVWarningsEntity>): String {
        // This uses the same raw List adapter as fromEVVReasonList, and toEVVWarningsEntity reads
        // the result back.
        @Suppress("RedundantExplicitType")
        val json: String = moshi.adapter(List::class.java).toJson(value)
        return json
    }

    @TypeConverter
    fun fromEVVFieldsConfigsEntity(value: EVVFieldsConfigEntity): String {
        @Suppress("RedundantExplicitType")
        val json: String = moshi.adapter(EVVFieldsConfigEntity::class.java).toJson(value)
        return json
    }

    @TypeConverter
    fun fromEVVReasonModel(value: EVVReasonModel): String {
        @Suppress("RedundantExplicitType")
        val json: String = moshi.adapter(EVVReasonModel::class.java).toJson(value)
        return json
    }

    @TypeConverter
    fun fromEVVConfig(value: EVVConfigEntity): String {
        @Suppress("RedundantExplicitType")
        val json: String = moshi.adapter(EVVConfigEntity::class.java).toJson(value)
        return json
    }

    /**
     * fromJson(String) is typed to return a nullable value, so this and the other to* methods give
     * Room a nullable result.
     */
    @Suppress("RedundantNullableReturnType")
    @TypeConverter
    fun toEVVAddressEntity(value: String): EVVAddressEntity? {
        return moshi.adapter(EVVAddressEntity::class.java).fromJson(value)
    }

    @TypeConverter
    fun toEVVDateTimeWithStatus(value: String): EVVDateTimeEntity? {
        return moshi.adapter(EVVDateTimeEntity::class.java).fromJson(value)
    }

    @TypeConverter
    fun toEVVReasonEntity(value: String): EVVReasonEntity? {
        return moshi.adapter(EVVReasonEntity::class.java).fromJson(value)
    }

    @TypeConverter
    fun toEVVReasonList(value: String): List<EVVReasonEntity>? {
        // Kotlin generics are erased at runtime, so the List<EVVReasonEntity> type is built here
        // to let Moshi choose the EVVReasonEntity element adapter.
        val listMyData = Types.newParameterizedType(List::class.java, EVVReasonEntity::class.java)
        // lenient() makes the adapter accept JSON that is not strictly well-formed, such as
        // unquoted names, which the single-object readers here reject.
        val myJSONAdapter: JsonAdapter<List<EVVReasonEntity>> = moshi.adapter<List<EVVReasonEntity>>(listMyData).lenient()
        return myJSONAdapter.fromJson(value)
    }

    @TypeConverter
    fun toEVVWarningsEntity(value: String): List<EVVWarningsEntity>? {
        val listMyData = Types.newParameterizedType(List::class.java, EVVWarningsEntity::class.java)
        val myJSONAdapter: JsonAdapter<List<EVVWarningsEntity>> = moshi.adapter<List<EVVWarningsEntity>>(listMyData).lenient()
        return myJSONAdapter.fromJson(value)
    }

    @TypeConverter
    fun toEVVFieldsConfigsEntity(value: String): EVVFieldsConfigEntity? {
        return moshi.adapter(EVVFieldsConfigEntity::class.java).fromJson(value)
    }

    /**
     * Declares IOException for Java callers; Kotlin callers are not forced to handle it, and the
     * other to* methods can throw the same way without declaring it.
     */
    @Throws(IOException::class)
    @TypeConverter
    fun toEVVReasonModel(value: String): EVVReasonModel? {
        return moshi.adapter(EVVReasonModel::class.java).fromJson(value)
    }

    @TypeConverter
    fun toEVVConfig(value: String): EVVConfigEntity? {
        return moshi.adapter(EVVConfigEntity::class.java).fromJson(value)
    }
}
