/*
 * Reads and writes CaregiverFormsResponse as a JSON object with two required array keys, forms and
 * formTemplates. Each list is delegated to a Moshi list adapter built once per adapter instance,
 * so element parsing stays with the Form and CaregiverFormTemplate adapters. fromJson rejects an
 * explicit null as soon as it is read, and once the object ends it rejects any key that never
 * appeared. Unknown keys are skipped, and an empty array is accepted and gives an empty list.
 */
package com.selsano.core.model.caregiver.network.form

import com.selsano.core.model.caregiver.network.form.template.CaregiverFormTemplate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CaregiverFormsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CaregiverFormsResponse>() {
    /**
     * Indexes 0 and 1 from this list select the branches in fromJson, so a new key needs a
     * matching branch at its position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("forms", "formTemplates")

    private val listOfFormAdapter: JsonAdapter<List<Form>> =
        moshi.adapter<List<Form>>(
            Types.newParameterizedType(
                List::class.java,
                Form::class.java,
            ),
            emptySet<Annotation>(),
            "forms",
        )

    private val listOfCaregiverFormTemplateAdapter: JsonAdapter<List<CaregiverFormTemplate>> =
        moshi.adapter<List<CaregiverFormTemplate>>(
            Types.newParameterizedType(
                List::class.java,
                CaregiverFormTemplate::class.java,
            ),
            emptySet(),
            "formTemplates",
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CaregiverFormsResponse? =
        reader.let {
            // These locals start as null to mean the key has not been seen yet, and the
            // constructor call below turns that into a missing-property error.
            var forms: List<Form>? = null
            var formTemplates: List<CaregiverFormTemplate>? = null
            it.beginObject()
            while (it.hasNext()) {
                when (it.selectName(options)) {
                    // For example, {"forms": null} fails here with an unexpected-null error, while
                    // {} gets through the loop and fails later as a missing property.
                    0 -> {
                        forms =
                            listOfFormAdapter.fromJson(it)
                                ?: throw Util.unexpectedNull(
                                    "forms",
                                    "forms",
                                    it,
                                )
                    }
                    1 -> {
                        formTemplates =
                            listOfCaregiverFormTemplateAdapter.fromJson(it)
                                ?: throw Util.unexpectedNull(
                                    "formTemplates",
                                    "formTemplates",
                                    it,
                                )
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        it.skipName()
                        it.skipValue()
                    }
                }
            }
            it.endObject()
            // The checks run in argument order, so when both keys are absent the error names
            // forms.
            CaregiverFormsResponse(
                forms =
                    forms ?: throw Util.missingProperty(
                        "forms",
                        "forms",
                        it,
                    ),
                formTemplates =
                    formTemplates ?: throw Util.missingProperty(
                        "formTemplates",
                        "formTemplates",
                        it,
                    ),
            )
        }

    override fun toJson(writer: JsonWriter, value_: CaregiverFormsResponse?) {
        // Null is rejected instead of being written as JSON null, and a caller that needs null
        // output wraps this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, forms first, which gives
        // {"forms":[...],"formTemplates":[...]}.
        writer.beginObject()
        writer.name("forms")
        listOfFormAdapter.toJson(writer, value_.forms)
        writer.name("formTemplates")
        listOfCaregiverFormTemplateAdapter.toJson(writer, value_.formTemplates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CaregiverFormsResponse)"
}
