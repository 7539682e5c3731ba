/*
 * Converts TaskReportRequest to and from JSON objects, handing each property to an adapter taken
 * from the Moshi instance. fromJson matches keys by their position in a name table and records in
 * a bit mask which optional properties appeared. It then calls either the primary constructor or a
 * reflective defaults constructor, which it caches. toJson writes all eight properties in table
 * order.
 */
package com.selsano.client.model.network.requests.tasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@OptIn(ExperimentalStdlibApi::class)
public class TaskReportRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaskReportRequest>() {
    /**
     * selectName returns positions in this list, so the numbered when branches in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("completedUnitId", "completedValue", "subtaskId",
        "id", "completedDuration", "completedTime", "gpsCoords", "isSubmit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "completedUnitId")

    /**
     * Because the type is Any, completedValue decodes to whatever Moshi's Object adapter yields
     * for the token, such as a string, number, list or map.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java, emptySet(),
        "completedValue")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * javaObjectType asks for the boxed java.lang.Double, which can hold null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
        emptySet(), "completedDuration")

    /**
     * Building this fails unless the Moshi instance has a java.util.Date adapter registered,
     * because Moshi has no built-in one.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
        emptySet(), "completedTime")
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> = moshi.adapter<List<Double>?>(
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(),
        "gpsCoords")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isSubmit")

    @Volatile
    private var constructorRef: Constructor<TaskReportRequest>? = null

    /**
     * 39 is the exact length of the text: 21 characters of prefix, 17 for the class name and 1 for
     * ')'.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TaskReportRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): TaskReportRequest {
        // Every bit is set at the start, and reading a key clears its bit: 0 completedUnitId, 1
        // completedValue, 2 subtaskId, 4 completedDuration, 5 completedTime, 6 gpsCoords. Bits 3
        // and 7 are never cleared.
        var mask0: Int = -1
        var completedUnitId: String? = null
        var completedValue: Any? = null
        var subtaskId: String? = null
        var id: String? = null
        var completedDuration: Double? = null
        var completedTime: Date? = null
        var gpsCoords: List<Double>? = null
        var isSubmit: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key not in options, so its name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    completedUnitId = nullableStringAdapter.fromJson(reader)
                    // -2 is ~1, so this clears bit 0. A key present with JSON null still clears
                    // its bit, so null is passed instead of the default.
                    mask0 = mask0 and -2
                }
                1 -> {
                    completedValue = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    subtaskId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                // A JSON null throws here at once; a missing key is only detected after the loop.
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                4 -> {
                    completedDuration = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    completedTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    gpsCoords = nullableListOfDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> isSubmit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSubmit",
                    "isSubmit", reader)
            }
        }
        reader.endObject()
        // -120 is ~119, and 119 has bits 0, 1, 2, 4, 5 and 6 set, so this holds only when all six
        // optional keys appeared and every argument can be passed directly.
        if (mask0 == -120) {
            return TaskReportRequest(
                completedUnitId = completedUnitId,
                completedValue = completedValue,
                subtaskId = subtaskId,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                completedDuration = completedDuration,
                completedTime = completedTime,
                gpsCoords = gpsCoords,
                isSubmit = isSubmit ?: throw Util.missingProperty("isSubmit", "isSubmit", reader)
            )
        } else {
            // Otherwise the Kotlin synthetic constructor takes the mask, and each still-set bit
            // makes it use that parameter's default. For example, JSON with only id, isSubmit and
            // completedTime gives mask0 = -1 and -33 = -33, so the other five optional properties
            // take their defaults.
            val localConstructor: Constructor<TaskReportRequest> = this.constructorRef ?:
            TaskReportRequest::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
                String::class.java, String::class.java, Double::class.javaObjectType, Date::class.java,
                List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(completedUnitId, completedValue, subtaskId, id ?:
                throw Util.missingProperty("id", "id", reader), completedDuration, completedTime,
                gpsCoords, isSubmit ?: throw Util.missingProperty("isSubmit", "isSubmit", reader),
                mask0, null)
        }
    }

    /**
     * Null properties are still written through their adapters; whether they appear in the output
     * depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: TaskReportRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completedUnitId")
        nullableStringAdapter.toJson(writer, value_.completedUnitId)
        writer.name("completedValue")
        nullableAnyAdapter.toJson(writer, value_.completedValue)
        writer.name("subtaskId")
        nullableStringAdapter.toJson(writer, value_.subtaskId)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("completedDuration")
        nullableDoubleAdapter.toJson(writer, value_.completedDuration)
        writer.name("completedTime")
        nullableDateAdapter.toJson(writer, value_.completedTime)
        writer.name("gpsCoords")
        nullableListOfDoubleAdapter.toJson(writer, value_.gpsCoords)
        writer.name("isSubmit")
        booleanAdapter.toJson(writer, value_.isSubmit)
        writer.endObject()
    }
}
