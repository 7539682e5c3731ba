/*
 * Maps ConditionalResult to and from a JSON object that holds a boolean conditionMet and a string
 * array relatedQuestionIds. The boolean goes through Moshi's primitive boolean adapter and the
 * array through a List<String> adapter, and both are built once per instance. fromJson keeps each
 * field in a nullable local, so JSON null for either key fails at once and an absent key fails
 * after endObject. Extra keys are skipped, and toJson always writes both keys in declaration
 * order.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConditionalResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConditionalResult>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("conditionMet", "relatedQuestionIds")

    /**
     * This requests the primitive boolean type, and the !! cannot fail because Kotlin's Boolean
     * always has a primitive counterpart.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "conditionMet",
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "relatedQuestionIds",
        )

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ConditionalResult? =
        reader.let {
            // This is boxed and nullable so that false, which is a real value, can be told apart
            // from a key that was never read.
            var conditionMet: Boolean? = null
            var relatedQuestionIds: List<String>? = null
            it.beginObject()
            while (it.hasNext()) {
                when (it.selectName(options)) {
                    // For example, "conditionMet": null throws here, while "conditionMet": false
                    // is stored and passes the later presence check.
                    0 -> {
                        conditionMet =
                            booleanAdapter.fromJson(it)
                                ?: throw Util.unexpectedNull(
                                    "conditionMet",
                                    "conditionMet",
                                    it,
                                )
                    }
                    1 -> {
                        relatedQuestionIds =
                            listOfStringAdapter.fromJson(it)
                                ?: throw Util.unexpectedNull(
                                    "relatedQuestionIds",
                                    "relatedQuestionIds",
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
            // If relatedQuestionIds never appeared, as in {"conditionMet":true}, construction
            // fails here with a missing-property error instead of defaulting to an empty list.
            ConditionalResult(
                conditionMet =
                    conditionMet ?: throw Util.missingProperty(
                        "conditionMet",
                        "conditionMet",
                        it,
                    ),
                relatedQuestionIds =
                    relatedQuestionIds ?: throw Util.missingProperty(
                        "relatedQuestionIds",
                        "relatedQuestionIds",
                        it,
                    ),
            )
        }

    override fun toJson(writer: JsonWriter, value_: ConditionalResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conditionMet")
        booleanAdapter.toJson(writer, value_.conditionMet)
        writer.name("relatedQuestionIds")
        listOfStringAdapter.toJson(writer, value_.relatedQuestionIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConditionalResult)"
}
