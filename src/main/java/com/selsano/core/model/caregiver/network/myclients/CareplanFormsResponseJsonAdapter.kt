/*
 * Maps CareplanFormsResponse to and from a JSON object with an isInCareTeam boolean and a
 * careplanForms array. The array goes through a List<CareplanForm> adapter requested from Moshi,
 * which uses the CareplanForm adapter for each element, so errors in an element come from that
 * nested adapter. Decoding accepts keys in any order and skips unknown ones, while encoding writes
 * isInCareTeam first.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CareplanFormsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CareplanFormsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isInCareTeam", "careplanForms")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isInCareTeam")

    /**
     * Types.newParameterizedType builds the List<CareplanForm> type at runtime, because a class
     * literal cannot carry the element type.
     */
    private val listOfCareplanFormAdapter: JsonAdapter<List<CareplanForm>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CareplanForm::class.java),
        emptySet(),
        "careplanForms"
    )

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(CareplanFormsResponse)") }

    override fun fromJson(reader: JsonReader): CareplanFormsResponse {
        var isInCareTeam: Boolean? = null
        var careplanForms: List<CareplanForm>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isInCareTeam = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isInCareTeam", "isInCareTeam", reader)
                // An empty array is accepted and gives an empty list; only a null or an absent key
                // fails.
                1 -> careplanForms = listOfCareplanFormAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("careplanForms", "careplanForms", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so {"careplanForms":[]} alone throws missingProperty for
        // isInCareTeam.
        return CareplanFormsResponse(
            isInCareTeam = isInCareTeam ?: throw Util.missingProperty("isInCareTeam", "isInCareTeam", reader),
            careplanForms = careplanForms ?: throw Util.missingProperty("careplanForms", "careplanForms", reader)
        )
    }

    /**
     * The list is written in its existing element order, each element through the CareplanForm
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CareplanFormsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isInCareTeam")
        booleanAdapter.toJson(writer, value_.isInCareTeam)
        writer.name("careplanForms")
        listOfCareplanFormAdapter.toJson(writer, value_.careplanForms)
        writer.endObject()
    }
}
