/*
 * Converts TimeValidation to and from a JSON object with the keys status, code and time. fromJson
 * reads known keys into locals, skips the others, and clears a mask bit when time appears. With
 * time present it calls the constructor directly; without it, it calls a cached reflective
 * constructor, so TimeValidation sets time to the moment of parsing. toJson always writes all
 * three keys in the same order.
 */
package com.selsano.client.model.network.requests.booking

import com.selsano.core.model.caregiver.consts.booking.CheckInOutErrorCode
import com.selsano.core.model.caregiver.consts.booking.CheckInOutValidationStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class TimeValidationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TimeValidation>() {
    /**
     * The order of this list sets the selectName indices 0 to 2 used below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "code", "time")

    private val checkInOutValidationStatusAdapter: JsonAdapter<CheckInOutValidationStatus> =
            moshi.adapter(CheckInOutValidationStatus::class.java, emptySet(), "status")

    private val nullableCheckInOutErrorCodeAdapter: JsonAdapter<CheckInOutErrorCode?> =
            moshi.adapter(CheckInOutErrorCode::class.java, emptySet(), "code")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "time")

    /**
     * Looked up on the first parse that lacks time, then reused; volatile makes a reference stored
     * by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<TimeValidation>? = null

    /**
     * The capacity 36 is the length of GeneratedJsonAdapter(TimeValidation): 21 + 14 + 1
     * characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TimeValidation").append(')')
    }

    override fun fromJson(reader: JsonReader): TimeValidation {
        var status: CheckInOutValidationStatus? = null
        var code: CheckInOutErrorCode? = null
        var time: Date? = null
        // Bit 2 stands for time, the third parameter. The mask starts at -1 with every bit set and
        // changes only when time is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A status that is present but null fails here; a status that is absent fails
                    // after endObject, through missingProperty.
                    status = checkInOutValidationStatusAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    code = nullableCheckInOutErrorCodeAdapter.fromJson(reader)
                }
                2 -> {
                    // An explicit null time is an error; it does not fall back to the default.
                    time = dateAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("time", "time", reader)
                    // -5 is all ones except bit 2, so -1 and -5 gives -5, and repeated time keys
                    // keep it there.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // The mask equals -5 only when time was read, so time!! below cannot fail.
        if (mask0 == -5) {
            @Suppress("UNCHECKED_CAST")
            return TimeValidation(
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    code = code,
                    time = time!!
            )
        } else {
            // The parameter types are the three properties, then the Int mask, then the marker
            // type that the synthetic constructor expects.
            val localConstructor: Constructor<TimeValidation> = this.constructorRef ?:
            TimeValidation::class.java.getDeclaredConstructor(CheckInOutValidationStatus::class.java,
                    CheckInOutErrorCode::class.java, Date::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask0 at -1 and time null, the constructor evaluates
            // Calendar.getInstance().time, so the result carries the moment of parsing.
            return localConstructor.newInstance(
                     status ?: throw Util.missingProperty("status", "status", reader),
                     code,
                     time,
                    mask0,
            null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimeValidation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        checkInOutValidationStatusAdapter.toJson(writer, value_.status)
        writer.name("code")
        nullableCheckInOutErrorCodeAdapter.toJson(writer, value_.code)
        writer.name("time")
        dateAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
