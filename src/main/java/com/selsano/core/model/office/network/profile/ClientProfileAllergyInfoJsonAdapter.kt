/*
 * Reads and writes ClientProfileAllergyInfo as a JSON object, matching keys through a prebuilt
 * options table and handing every value to one nullable String adapter. fromJson accepts keys in
 * any order before building the instance, while toJson emits all three keys in fixed order.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adaptador JSON para 'ClientProfileAllergyInfo'.
 */
class ClientProfileAllergyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ClientProfileAllergyInfo>() {

    // Configuración del mapa de llaves del JSON para lectura directa de campos
    private val options = JsonReader.Options.of("med", "food", "contact")

    // Adaptador para los campos de texto que admiten nulos
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "med")

    /**
     * The capacity 46 is exactly the length of the appended label.
     */
    override fun toString(): String =
        StringBuilder(46).append("GeneratedJsonAdapter(ClientProfileAllergyInfo)").toString()

    override fun fromJson(reader: JsonReader): ClientProfileAllergyInfo {
        reader.beginObject()
        var med: String? = null
        var food: String? = null
        var contact: String? = null

        while (reader.hasNext()) {
            // The index follows the options order: 0 med, 1 food, 2 contact. A repeated key
            // overwrites the earlier value, and a missing key leaves null.
            when (reader.selectName(options)) {
                0 -> med = nullableStringAdapter.fromJson(reader)
                1 -> food = nullableStringAdapter.fromJson(reader)
                2 -> contact = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Ignorar campos desconocidos
                    reader.skipName()
                    // Both the name and its value are skipped so the reader stays positioned at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ClientProfileAllergyInfo(
            med = med,
            food = food,
            contact = contact
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClientProfileAllergyInfo?) {
        // Null is rejected here; wrapping the adapter with nullSafe makes it write JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("med")
        // A null field still reaches the writer, which drops or keeps the key according to its
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.med)

        writer.name("food")
        nullableStringAdapter.toJson(writer, value_.food)

        writer.name("contact")
        nullableStringAdapter.toJson(writer, value_.contact)

        writer.endObject()
    }
}
