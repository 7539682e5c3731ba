/*
 * Reads and writes OpenVisitReply JSON objects through Moshi, with one delegate adapter per
 * property type. fromJson requires id and value and tracks in a bit mask whether shifts and
 * declineReason appeared. When either is absent it builds the object through a reflectively found
 * defaults constructor, cached in constructorRef. toJson emits the four properties in a fixed
 * order.
 */
package com.selsano.client.model.network.requests.visits

import com.selsano.client.model.consts.visits.OpenVisitReplyType
import com.selsano.client.model.network.responses.visits.DeclineReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OpenVisitReplyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenVisitReply>() {
    /**
     * This order fixes the indexes 0 to 3 that selectName returns and that the when in fromJson
     * matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "shifts", "declineReason")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

    private val openVisitReplyTypeAdapter: JsonAdapter<OpenVisitReplyType> =
        moshi.adapter<OpenVisitReplyType>(
            OpenVisitReplyType::class.java,
            emptySet(),
            "value",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "shifts",
        )

    private val nullableDeclineReasonAdapter: JsonAdapter<DeclineReason?> =
        moshi.adapter<DeclineReason?>(
            DeclineReason::class.java,
            emptySet(),
            "declineReason",
        )

    /**
     * 36 is 21 characters for the prefix, 14 for the class name and 1 for ')'.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("OpenVisitReply").append(')')
    }

    public override fun fromJson(reader: JsonReader): OpenVisitReply {
        // Only bit 2 (shifts) and bit 3 (declineReason) are ever cleared; bits 0 and 1 stay set
        // because id and value take no defaults.
        var mask0 = -1
        var id: String? = null
        var value_: OpenVisitReplyType? = null
        var shifts: List<String>? = null
        var declineReason: DeclineReason? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                // A JSON null for the value key throws immediately, reported under the two names
                // given here.
                1 ->
                    value_ =
                        openVisitReplyTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "value__",
                                "value",
                                reader,
                            )

                2 -> {
                    shifts = nullableListOfStringAdapter.fromJson(reader)
                    // inv() of 0x4 clears bit 2, which marks shifts as given even when its value
                    // is null.
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    declineReason = nullableDeclineReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // ~0xC is -13, so this is true only when both optional keys were read and the primary
        // constructor gets every argument. Otherwise, for example with neither key, mask0 stays -1
        // and the defaults constructor gives shifts and declineReason their declared null. The
        // looked-up constructor is stored in constructorRef so later calls skip
        // getDeclaredConstructor.
        return if (mask0 == 0x0000000c.inv()) {
            OpenVisitReply(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader),
                shifts = shifts,
                declineReason = declineReason,
            )
        } else {
            (this.constructorRef ?: OpenVisitReply::class.java.getDeclaredConstructor(
                String::class.java,
                OpenVisitReplyType::class.java,
                List::class.java,
                DeclineReason::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }).newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                value_ ?: throw Util.missingProperty("value__", "value", reader),
                shifts,
                declineReason,
                mask0,
                null,
            )
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: OpenVisitReply?,
    ) {
        // Null input is rejected here; callers that want null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("value")
        openVisitReplyTypeAdapter.toJson(writer, value_.value)
        writer.name("shifts")
        nullableListOfStringAdapter.toJson(writer, value_.shifts)
        writer.name("declineReason")
        nullableDeclineReasonAdapter.toJson(writer, value_.declineReason)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<OpenVisitReply>? = null
}
