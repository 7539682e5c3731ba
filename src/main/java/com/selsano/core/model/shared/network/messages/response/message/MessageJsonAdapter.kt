/*
 * Reads and writes Message as a JSON object for Moshi, using adapters it fetches once from the
 * Moshi instance at construction. fromJson gathers each known key into a local and skips unknown
 * ones. It builds the Message only after the object closes, so required fields are checked at the
 * end. toJson writes all six names in a fixed order. The Moshi instance must supply an
 * OffsetDateTime adapter, because Moshi has none built in for java.time.
 */
package com.selsano.core.model.shared.network.messages.response.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

@Suppress(
    "DEPRECATION", "unused"
)
class MessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Message>() {
    /**
     * The index order here is what the when branches in fromJson match on, so adding or reordering
     * a name means changing the branch numbers too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "from", "text",
        "textType", "sentDate", "updatedDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val messageUserAdapter: JsonAdapter<MessageUser> = moshi.adapter(MessageUser::class.java,
        emptySet(), "from")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "sentDate")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "updatedDate")

    /**
     * Capacity 29 is the exact length of GeneratedJsonAdapter(Message): 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Message").append(')') }

    override fun fromJson(reader: JsonReader): Message {
        var id: String? = null
        var from: MessageUser? = null
        var text: String? = null
        var textType: String? = null
        var sentDate: OffsetDateTime? = null
        var updatedDate: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id, from and sentDate are required. An explicit JSON null fails here with
                // unexpectedNull, while an absent key fails later with missingProperty. A repeated
                // key simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                1 -> from = messageUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from",
                    "from", reader)

                2 -> text = nullableStringAdapter.fromJson(reader)
                3 -> textType = nullableStringAdapter.fromJson(reader)
                4 -> sentDate = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sentDate", "sentDate", reader)

                5 -> updatedDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nullable fields that never appeared stay null. For example, an object with only id, from
        // and sentDate yields null text, textType and updatedDate.
        return Message(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            from = from ?: throw Util.missingProperty("from", "from", reader),
            text = text,
            textType = textType,
            sentDate = sentDate ?: throw Util.missingProperty("sentDate", "sentDate", reader),
            updatedDate = updatedDate
        )
    }

    /**
     * A null Message throws, so wrap this adapter in nullSafe() when a value may be absent. Null
     * optional fields are passed to the writer, whose serializeNulls setting decides whether they
     * appear.
     */
    override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("from")
        messageUserAdapter.toJson(writer, value_.from)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("textType")
        nullableStringAdapter.toJson(writer, value_.textType)
        writer.name("sentDate")
        offsetDateTimeAdapter.toJson(writer, value_.sentDate)
        writer.name("updatedDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.updatedDate)
        writer.endObject()
    }
}
