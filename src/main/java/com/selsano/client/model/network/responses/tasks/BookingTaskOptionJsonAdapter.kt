package com.selsano.client.model.network.responses.tasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookingTaskOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingTaskOption>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "order", "value")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "order",
        )

    /**
     * Caches the reflective defaults constructor across calls. A race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookingTaskOption>? = null

    /**
     * Capacity 39 = 21 + "BookingTaskOption" (17) + 1.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("BookingTaskOption").append(')')
        }

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): BookingTaskOption {
        var localConstructorRef = this.constructorRef
        // Values read so far; defaulted fields are tracked in the mask below
        var id: String? = null
        // Starts at 0 rather than null because it is passed to a primitive int parameter. When
        // order is absent, the mask makes the constructor ignore it and use -1.
        var order: Int? = 0
        var value: String? = null

        // All bits start set. Reading a defaulted field clears its bit, and any bit still set
        // tells the constructor to apply that field's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // 'id' field: if null is returned, throw an exception since it's non-nullable.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // Reset the bit for 'id' (bit position 0)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    // 'order' field: if null is returned, throw an exception since it's non-nullable.
                    order = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order", "order", reader)
                    // Reset the bit for 'order' (bit position 1)
                    mask = mask and (1 shl 1).inv()
                }
                // No mask bit, so "value" is required on both construction paths below.
                2 -> {
                    // 'value' field: declared as non-nullable, so throw an exception if null is returned.
                    value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                    // This field has no default value, so it has no bit in the mask.
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All fields with default values were present.
        if (mask == -4) {
            // -1 with bits 0 and 1 cleared is ...11111100, i.e. -4, so id and order were both
            // read. If, say, only "value" is present, mask stays -1 and the reflective path yields
            // id "" and order -1.
            return BookingTaskOption(
                id = id!!, // we know id is non-null because mask check ensures bit 0 was cleared
                order = order!!, // similarly, order is non-null (mask ensures bit 1 cleared)
                value = value ?: throw Util.missingProperty(
                    "value__", "value", reader
                )
            )
        }

        // Use reflection to construct if not all defaulted properties were set
        return (localConstructorRef ?: BookingTaskOption::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }).newInstance(
            id, order, value ?: throw Util.missingProperty("value__", "value", reader), mask, null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BookingTaskOption?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("order")
        intAdapter.toJson(writer, value_.order)

        writer.name("value")
        stringAdapter.toJson(writer, value_.value)

        writer.endObject()
    }
}
