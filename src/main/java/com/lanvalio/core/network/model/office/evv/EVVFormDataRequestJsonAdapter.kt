/*
 * Converts EVVFormDataRequest to and from JSON, with every field optional and nullable. fromJson
 * records in a bit mask which of the four defaulted fields appeared. If all four did, it calls the
 * constructor directly; otherwise it calls Kotlin's defaults constructor through cached
 * reflection, so absent fields take their defaults. toJson writes all five keys.
 */
package com.lanvalio.core.network.model.office.evv

import com.selsano.core.model.office.network.visit.EVVReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EVVFormDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EVVFormDataRequest>() {
    private val options = JsonReader.Options.of(
        "approvedStartTime", "approvedEndTime", "unverifiedStartTimeReason",
        "unverifiedEndTimeReason", "editReason"
    )

    /**
     * Shared by both approved time fields; the EVVReason adapter below serves all three reason
     * fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "approvedStartTime")!!

    private val nullableEVVReasonAdapter: JsonAdapter<EVVReason?> = moshi.adapter(EVVReason::class.java, emptySet(), "unverifiedStartTimeReason")!!

    override fun fromJson(reader: JsonReader): EVVFormDataRequest {
        var findApprovedStartTime: String? = null
        var findApprovedEndTime: String? = null
        var findUnverifiedStartTimeReason: EVVReason? = null
        var findUnverifiedEndTimeReason: EVVReason? = null
        var findEditReason: EVVReason? = null
        // All bits start set; bit i is cleared when the field at options index i (0 to 3) is read,
        // so a set bit means that field is absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    findApprovedStartTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    findApprovedEndTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    findUnverifiedStartTimeReason = nullableEVVReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    findUnverifiedEndTimeReason = nullableEVVReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // editReason clears no bit because it has no default; if absent it stays null and
                // is passed as null.
                4 -> {
                    findEditReason = nullableEVVReasonAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with bits 0 to 3 cleared, meaning all four defaulted fields were
        // present. For JSON with only approvedStartTime and editReason, mask0 is 0xfffffffe, so
        // the reflective branch runs and the other three get their null defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            EVVFormDataRequest(
                approvedStartTime = findApprovedStartTime,
                approvedEndTime = findApprovedEndTime,
                unverifiedStartTimeReason = findUnverifiedStartTimeReason,
                unverifiedEndTimeReason = findUnverifiedEndTimeReason,
                editReason = findEditReason
            )
        } else {
            // The constructor with the extra Int mask and marker parameters applies defaults for
            // every set bit; it is looked up once and kept in constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EVVFormDataRequest> = this.constructorRef
                ?: EVVFormDataRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, EVVReason::class.java,
                    EVVReason::class.java, EVVReason::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker.
            localConstructor.newInstance(
                findApprovedStartTime,
                findApprovedEndTime,
                findUnverifiedStartTimeReason,
                findUnverifiedEndTimeReason,
                findEditReason,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Volatile so a constructor stored by one thread is seen by others; a race at first use only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EVVFormDataRequest>? = null

    override fun toJson(writer: JsonWriter, value: EVVFormDataRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("approvedStartTime")
        nullableStringAdapter.toJson(writer, value.approvedStartTime)
        writer.name("approvedEndTime")
        nullableStringAdapter.toJson(writer, value.approvedEndTime)
        writer.name("unverifiedStartTimeReason")
        nullableEVVReasonAdapter.toJson(writer, value.unverifiedStartTimeReason)
        writer.name("unverifiedEndTimeReason")
        nullableEVVReasonAdapter.toJson(writer, value.unverifiedEndTimeReason)
        writer.name("editReason")
        nullableEVVReasonAdapter.toJson(writer, value.editReason)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the length of the built label.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("EVVFormDataRequest").append(')') }
}
