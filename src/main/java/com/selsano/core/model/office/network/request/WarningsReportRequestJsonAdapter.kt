/*
 * Converts a WarningsReportRequest to and from a JSON object that holds five lists of visit upsert
 * bodies. fromJson matches each key to an index through the options table and decodes every list
 * with one shared adapter. While reading, it records in a bitmask which keys were present. If a
 * key is missing, it builds the object through a reflective constructor that takes the mask, so
 * the missing parameters get their Kotlin defaults. toJson always writes all five keys in a fixed
 * order.
 */
package com.selsano.core.model.office.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WarningsReportRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WarningsReportRequest>() {
    /**
     * The order here must match the when branches in fromJson, because selectName returns the
     * position of the matched name, or -1 for an unknown name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("changedVisits", "newVisits",
            "deletedVisits", "newRecurringVisits", "changedRecurringVisits")

    /**
     * All five fields have the same type, so this single adapter serves all of them, even though
     * it is keyed by the first field's name.
     */
    private val nullableListOfVisitUpsertRequestBodyAdapter:
            JsonAdapter<List<VisitUpsertRequestBody>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            VisitUpsertRequestBody::class.java), emptySet(), "changedVisits")

    @Volatile
    private var constructorRef: Constructor<WarningsReportRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WarningsReportRequest)"

    override fun fromJson(reader: JsonReader): WarningsReportRequest {
        var changedVisits: List<VisitUpsertRequestBody>? = null
        var newVisits: List<VisitUpsertRequestBody>? = null
        var deletedVisits: List<VisitUpsertRequestBody>? = null
        var newRecurringVisits: List<VisitUpsertRequestBody>? = null
        var changedRecurringVisits: List<VisitUpsertRequestBody>? = null
        // Starts with every bit set; each key that is read clears its own bit, from bit 0 for
        // changedVisits up to bit 4 for changedRecurringVisits.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    changedVisits = nullableListOfVisitUpsertRequestBodyAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present and overrides any default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    newVisits = nullableListOfVisitUpsertRequestBodyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    deletedVisits = nullableListOfVisitUpsertRequestBodyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    newRecurringVisits = nullableListOfVisitUpsertRequestBodyAdapter.fromJson(
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    changedRecurringVisits = nullableListOfVisitUpsertRequestBodyAdapter.fromJson(
                            reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are consumed, so the reader stays positioned
                    // on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means the five low bits are all cleared, so every key was present and the
        // plain constructor can be used.
        if (mask0 == 0xffffffe0.toInt()) {
            return WarningsReportRequest(
                    changedVisits,
                    newVisits,
                    deletedVisits,
                    newRecurringVisits,
                    changedRecurringVisits
            )
        } else {
            // Otherwise the set bits mark the parameters that need defaults; for example, if only
            // newVisits was read, the mask is 0xfffffffd and the other four fields are defaulted.
            val localConstructor: Constructor<WarningsReportRequest> =
                    this.constructorRef ?: WarningsReportRequest::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The final null fills the constructor-marker slot in the looked-up signature.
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
    }

    override fun toJson(writer: JsonWriter, value: WarningsReportRequest?) {
        if (value == null) {
            // This adapter does not accept a null root value; callers must use nullSafe() to allow
            // one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("changedVisits")
        nullableListOfVisitUpsertRequestBodyAdapter.toJson(writer, value.changedVisits)
        writer.name("newVisits")
        nullableListOfVisitUpsertRequestBodyAdapter.toJson(writer, value.newVisits)
        writer.name("deletedVisits")
        nullableListOfVisitUpsertRequestBodyAdapter.toJson(writer, value.deletedVisits)
        writer.name("newRecurringVisits")
        nullableListOfVisitUpsertRequestBodyAdapter.toJson(writer, value.newRecurringVisits)
        writer.name("changedRecurringVisits")
        nullableListOfVisitUpsertRequestBodyAdapter.toJson(writer, value.changedRecurringVisits)
        writer.endObject()
    }
}
