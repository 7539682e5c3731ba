/*
 * Room converters that persist a RepeatBehavior as JSON text through the shared Moshi instance.
 * Stored JSON null reads back as a null value.
 */
package com.selsano.core.model.office.converters

import androidx.room.TypeConverter
import com.selsano.core.model.json.moshi
import com.selsano.core.model.office.network.visit.RepeatBehavior

class RepeatBehaviorTypeConverter {
    @TypeConverter
    fun repeatBehaviorToJson(input: RepeatBehavior): String = moshi.adapter(RepeatBehavior::class.java).toJson(input)

    @TypeConverter
    fun jsonToRepeatBehavior(input: String): RepeatBehavior? = moshi.adapter(RepeatBehavior::class.java).fromJson(input)
}
