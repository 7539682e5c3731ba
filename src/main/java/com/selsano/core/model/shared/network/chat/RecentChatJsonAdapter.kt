/*
 * Reads and writes RecentChat as a JSON object with the keys rid, title, lastMessage and read, and
 * hands the nested message to a Message adapter from the same Moshi instance. fromJson gathers the
 * fields into locals and uses a bit mask to track whether read appeared. When read appeared, the
 * constructor is called directly. When it did not, the Kotlin default-argument constructor is
 * invoked reflectively so that hasRead takes its declared default. That reflective constructor is
 * looked up the first time it is needed and is then cached in a volatile field shared across
 * calls.
 */
package com.selsano.core.model.shared.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecentChatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecentChat>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rid",
            "title",
            "lastMessage",
            "read",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "roomId",
        )
    private val nullableMessageAdapter: JsonAdapter<Message?> =
        moshi.adapter(
            Message::class.java,
            emptySet(),
            "lastMessage",
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "hasRead",
        )
    @Volatile
    private var constructorRef: Constructor<RecentChat>? = null

    override fun fromJson(reader: JsonReader): RecentChat {
        return reader.run {
            var hasRead = false
            beginObject()

            var roomId: String? = null
            var title: String? = null
            var lastMessage: Message? = null
            // All bits start set, meaning every parameter takes its default; the only bit ever
            // cleared is bit 3, which stands for hasRead, the fourth parameter.
            var mask = -1
            while (hasNext()) {
                when (this.selectName(options)) {
                    0 ->
                        roomId =
                            this@RecentChatJsonAdapter.stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                                "roomId",
                                "rid",
                                this,
                            )

                    1 ->
                        title =
                            this@RecentChatJsonAdapter.stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                this,
                            )

                    // No null check and no missingProperty check apply here, so an absent key
                    // leaves lastMessage null.
                    2 -> lastMessage = this@RecentChatJsonAdapter.nullableMessageAdapter.fromJson(this)

                    3 -> {
                        hasRead =
                            this@RecentChatJsonAdapter.booleanAdapter.fromJson(this)
                                ?: throw Util.unexpectedNull("hasRead", "read", this)
                        mask = mask and 0xfffffff7.toInt()
                    }

                    -1 -> {
                        this.skipName()
                        this.skipValue()
                    }
                }
            }
            this.endObject()
            // For example, when read is present the mask becomes 0xfffffff7 and the plain
            // constructor is used; when read is absent the mask stays -1, and the reflective path
            // lets hasRead default to false.
            if (mask == 0xfffffff7.toInt()) {
                return RecentChat(
                    roomId = roomId ?: throw Util.missingProperty("roomId", "rid", this),
                    title = title ?: throw Util.missingProperty("title", "title", this),
                    lastMessage = lastMessage,
                    hasRead = hasRead,
                )
            }
            // The field is copied to a local so the volatile value is read only once; concurrent
            // first calls may each look up the constructor, and whichever assignment lands last is
            // kept.
            val localConstructor = constructorRef
            val constructor: Constructor<RecentChat>
            if (localConstructor == null) {
                // This is the signature of the default-argument constructor: the four properties,
                // then the Int mask and a marker parameter, which receives null below.
                constructor =
                    RecentChat::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Message::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this@RecentChatJsonAdapter.constructorRef = it }
            } else {
                constructor = localConstructor
            }
            return constructor.newInstance(
                roomId ?: throw Util.missingProperty("roomId", "rid", this),
                title ?: throw Util.missingProperty("title", "title", this),
                lastMessage,
                hasRead,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecentChat?,
    ) {
        // Null is refused, so wrap this adapter with nullSafe() for nullable output; otherwise all
        // four keys are always written.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("rid")
        this.stringAdapter.toJson(writer, value.roomId)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("lastMessage")
        this.nullableMessageAdapter.toJson(writer, value.lastMessage)
        writer.name("read")
        this.booleanAdapter.toJson(writer, value.hasRead)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecentChat)"
}
