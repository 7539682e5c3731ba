/*
 * Converts WarningsReportRequest to and from JSON with Moshi, using one nullable-list adapter for
 * all five groups. fromJson records in a bit mask which keys it saw. If all five keys were present
 * it calls the plain constructor; otherwise it calls the Kotlin default-argument constructor,
 * looked up by reflection and cached. toJson writes the five groups in a fixed order.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WarningsReportRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WarningsReportRequest>() {
    /**
     * Indices 0 to 4 here match the when branches and the mask bits 0x1 to 0x10 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("changedVisits", "newVisits", "deletedVisits",
        "newRecurringVisits", "changedRecurringVisits")

    /**
     * Resolved in the constructor, and it needs an adapter for VisitUpsertRequestBody from the
     * same Moshi.
     */
    private val nullableListOfVisitUpsertRequestBodyAdapter: JsonAdapter<List<VisitUpsertRequestBody>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VisitUpsertRequestBody::class.java), emptySet(),
            "changedVisits")

    /**
     * Caches the reflective constructor across calls. Volatile makes a stored lookup visible to
     * other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WarningsReportRequest>? = null

    /**
     * Capacity 43 is the length of GeneratedJsonAdapter(WarningsReportRequest).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WarningsReportRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): WarningsReportRequest {
        var changedVisits: List<VisitUpsertRequestBody>? = null
        var newVisits: List<VisitUpsertRequestBody>? = null
        var deletedVisits: List<VisitUpsertRequestBody>? = null
        var newRecurringVisits: List<VisitUpsertRequestBody>? = null
        var changedRecurringVisits: List<VisitUpsertRequestBody>? = null
        // Starts with all bits set; a bit still set after the loop means that parameter was not
        // read and takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    changedVisits = nullableListOfVisitUpsertRequestBodyAdapter.fromJson(reader)
                    // Cleared even when the JSON value is null, so an explicit null is passed as
                    // given.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    newVisits = nullableListOfVisitUpsertRequestBodyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    deletedVisits = nullableListOfVisitUpsertRequestBodyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    newRecurringVisits = nullableListOfVisitUpsertRequestBodyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    changedRecurringVisits = nullableListOfVisitUpsertRequestBodyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low five bits cleared is -32, which happens only when all five keys were
        // read.
        if (mask0 == -32) {
            return WarningsReportRequest(
                changedVisits = changedVisits,
                newVisits = newVisits,
                deletedVisits = deletedVisits,
                newRecurringVisits = newRecurringVisits,
                changedRecurringVisits = changedRecurringVisits
            )
        }
        // The signature is the five lists, the int mask, then the marker type that selects the
        // default-argument constructor.
        val localConstructor: Constructor<WarningsReportRequest> = constructorRef ?:
        WarningsReportRequest::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // With only newVisits and deletedVisits present, mask0 is -1 & ~0x2 & ~0x4 = -7. Bits 0x1,
        // 0x8 and 0x10 stay set, so those lists get their null defaults. The final null fills the
        // marker parameter.
        return localConstructor.newInstance(
            changedVisits,
            newVisits,
            deletedVisits,
            newRecurringVisits,
            changedRecurringVisits,
            mask0,
            null
        )
    }

    /**
     * Null lists are written as JSON null, subject to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: WarningsReportRequest?) {
        writer.run {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("changedVisits")
            nullableListOfVisitUpsertRequestBodyAdapter.toJson(writer, value_.changedVisits)
            name("newVisits")
            nullableListOfVisitUpsertRequestBodyAdapter.toJson(writer, value_.newVisits)
            name("deletedVisits")
            nullableListOfVisitUpsertRequestBodyAdapter.toJson(writer, value_.deletedVisits)
            name("newRecurringVisits")
            nullableListOfVisitUpsertRequestBodyAdapter.toJson(writer, value_.newRecurringVisits)
            name("changedRecurringVisits")
            nullableListOfVisitUpsertRequestBodyAdapter.toJson(writer, value_.changedRecurringVisits)
            endObject()
        }
    }
}
