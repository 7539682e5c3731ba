/*
 * Reads and writes CareplanForm as a JSON object of clientId, isNew, updateCount and form. Each
 * value goes to its own adapter, taken from Moshi when the adapter is constructed. fromJson
 * collects the four values in any key order, skips unknown keys, and builds the object only after
 * endObject. toJson writes the keys in declaration order. The nested Form is handled entirely by
 * the adapter Moshi supplies for Form.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.selsano.core.model.caregiver.network.form.Form
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CareplanFormJsonAdapter(moshi: Moshi) : JsonAdapter<CareplanForm>() {
    /**
     * selectName returns indices 0 to 3 in this key order, and the when branches in fromJson rely
     * on that mapping.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("clientId", "isNew", "updateCount", "form")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isNew")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "updateCount")

    private val formAdapter: JsonAdapter<Form> = moshi.adapter(Form::class.java, emptySet(), "form")

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(CareplanForm)") }

    override fun fromJson(reader: JsonReader): CareplanForm {
        var clientId: String? = null
        var isNew: Boolean? = null
        var updateCount: Int? = null
        var form: Form? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clientId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                1 -> isNew = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isNew", "isNew", reader)
                // A JSON null for updateCount throws right away rather than falling back to a
                // default such as 0.
                2 -> updateCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updateCount", "updateCount", reader)
                // Keys inside the nested form object are handled by the Form adapter; this loop
                // sees only top-level keys.
                3 -> form = formAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("form", "form", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys are required, so an object without isNew throws missingProperty for isNew
        // even when the other three are present.
        return CareplanForm(
            clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
            isNew = isNew ?: throw Util.missingProperty("isNew", "isNew", reader),
            updateCount = updateCount ?: throw Util.missingProperty("updateCount", "updateCount", reader),
            form = form ?: throw Util.missingProperty("form", "form", reader)
        )
    }

    /**
     * The output key order is fixed and does not depend on the order used when reading.
     */
    override fun toJson(writer: JsonWriter, value_: CareplanForm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("updateCount")
        intAdapter.toJson(writer, value_.updateCount)
        writer.name("form")
        formAdapter.toJson(writer, value_.form)
        writer.endObject()
    }
}
