/*
 * Converts ClientFormsResponse to and from JSON with Moshi, passing each of the two list
 * properties to a list adapter fetched from Moshi at construction. The Kotlin property forms is
 * stored under the JSON key "inProgressForms", so the name table, the error calls and the writer
 * all use that key. Both lists are required: a JSON null or a missing key makes reading fail.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.template.ClientFormTemplate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ClientFormsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClientFormsResponse>() {
    /**
     * selectName returns 0 for "inProgressForms" and 1 for "formTemplates", and the when branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "inProgressForms",
        "formTemplates",
    )

    /**
     * The property name forms is passed for Moshi's error messages, while the JSON key stays
     * "inProgressForms".
     */
    private val listOfFormAdapter: JsonAdapter<List<Form>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Form::class.java,
        ),
        emptySet(),
        "forms",
    )

    private val listOfClientFormTemplateAdapter: JsonAdapter<List<ClientFormTemplate>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClientFormTemplate::class.java,
            ),
            emptySet(),
            "formTemplates",
        )

    /**
     * A capacity of 41 equals the result length: 21 characters for the prefix, 19 for
     * ClientFormsResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ClientFormsResponse").append(')')
    }

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. Missing lists are
     * reported only after endObject. An empty JSON array is valid and gives an empty list.
     */
    override fun fromJson(reader: JsonReader): ClientFormsResponse {
        var forms: List<Form>? = null
        var formTemplates: List<ClientFormTemplate>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both the Kotlin name and the JSON name go into the error, so a null under
                // "inProgressForms" is reported against the property forms.
                0 -> forms = listOfFormAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "forms",
                    "inProgressForms",
                    reader,
                )

                1 -> formTemplates = listOfClientFormTemplateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "formTemplates",
                        "formTemplates",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClientFormsResponse(
            forms = forms ?: throw Util.missingProperty("forms", "inProgressForms", reader),
            formTemplates = formTemplates ?: throw Util.missingProperty(
                "formTemplates",
                "formTemplates",
                reader,
            ),
        )
    }

    /**
     * Emits inProgressForms and then formTemplates. A null response throws instead of writing a
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ClientFormsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inProgressForms")
        listOfFormAdapter.toJson(writer, value_.forms)
        writer.name("formTemplates")
        listOfClientFormTemplateAdapter.toJson(writer, value_.formTemplates)
        writer.endObject()
    }
}
