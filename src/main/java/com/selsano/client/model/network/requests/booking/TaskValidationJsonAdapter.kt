/*
 * Converts TaskValidation to and from a JSON object with the keys status, code, tasksTotalCount,
 * tasksCompletedCount and time. Moshi supplies each nested adapter once, at construction. fromJson
 * reads each known key into a local, skips unknown keys, and uses a bit mask to record whether
 * time was seen. If time was present it calls the constructor directly; if not, it calls a
 * reflective constructor, cached in constructorRef, so the class supplies time itself. toJson
 * writes all five keys in a fixed order.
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

class TaskValidationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TaskValidation>() {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * 0 to 4 below must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "code", "tasksTotalCount",
            "tasksCompletedCount", "time")

    private val checkInOutValidationStatusAdapter: JsonAdapter<CheckInOutValidationStatus> =
            moshi.adapter(CheckInOutValidationStatus::class.java, emptySet(), "status")

    private val nullableCheckInOutErrorCodeAdapter: JsonAdapter<CheckInOutErrorCode?> =
            moshi.adapter(CheckInOutErrorCode::class.java, emptySet(), "code")

    /**
     * Both count fields share this adapter, and it is typed nullable, so either count can come out
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "tasksTotalCount")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "time")

    /**
     * Holds the reflective constructor after the first fallback lookup so later calls reuse it;
     * volatile makes a reference stored by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<TaskValidation>? = null

    /**
     * The capacity 36 is the exact length of GeneratedJsonAdapter(TaskValidation): 21 + 14 + 1
     * characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TaskValidation").append(')')
    }

    override fun fromJson(reader: JsonReader): TaskValidation {
        var status: CheckInOutValidationStatus? = null
        var code: CheckInOutErrorCode? = null
        var tasksTotalCount: Int? = null
        var tasksCompletedCount: Int? = null
        var time: Date? = null
        // A set bit i means parameter i takes its default. The mask starts at -1 with every bit
        // set, and only bit 4, for time, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options; if a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A status that is present but null fails at once; a status that is absent
                    // fails after the object ends, through missingProperty.
                    status = checkInOutValidationStatusAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    // An explicit JSON null and a missing code both leave code null.
                    code = nullableCheckInOutErrorCodeAdapter.fromJson(reader)
                }
                2 -> {
                    tasksTotalCount = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    tasksCompletedCount = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    time = dateAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("time", "time", reader)
                    // -17 has only bit 4 clear, so -1 and -17 gives -17; a repeated time key
                    // leaves the mask unchanged.
                    mask0 = mask0 and -17
                }
            }
        }
        reader.endObject()
        // The mask equals -17 exactly when time was read, so every argument is known and the
        // constructor is called without reflection; time!! cannot fail on this path.
        if (mask0 == -17) {
            @Suppress("UNCHECKED_CAST")
            return TaskValidation(
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    code = code,
                    tasksTotalCount = tasksTotalCount,
                    tasksCompletedCount = tasksCompletedCount,
                    time = time!!
            )
        } else {
            // This path is reached only when time is absent. The synthetic constructor takes the
            // five values, the Int mask and a marker, and applies the default for each parameter
            // whose mask bit is set.
            val localConstructor: Constructor<TaskValidation> = this.constructorRef ?:
            TaskValidation::class.java.getDeclaredConstructor(CheckInOutValidationStatus::class.java,
                    CheckInOutErrorCode::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Here time is null and mask0 is still -1; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                     status ?: throw Util.missingProperty("status", "status", reader),
                     code,
                     tasksTotalCount,
                     tasksCompletedCount,
                     time,
                    mask0,
            null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaskValidation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        checkInOutValidationStatusAdapter.toJson(writer, value_.status)
        writer.name("code")
        nullableCheckInOutErrorCodeAdapter.toJson(writer, value_.code)
        writer.name("tasksTotalCount")
        nullableIntAdapter.toJson(writer, value_.tasksTotalCount)
        writer.name("tasksCompletedCount")
        nullableIntAdapter.toJson(writer, value_.tasksCompletedCount)
        writer.name("time")
        dateAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
