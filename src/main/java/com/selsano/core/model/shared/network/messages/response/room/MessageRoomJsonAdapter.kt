/*
 * Converts MessageRoom to and from a JSON object, handing each nested value to an adapter that the
 * Moshi instance supplies when this adapter is built. Reading matches each key against a fixed
 * option table, and the index it returns picks the field to fill. Only id, title and participants
 * must be present and non-null. The other keys may be absent or null, and unknown keys are
 * skipped. Writing visits all thirteen properties in declaration order.
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.selsano.core.model.shared.network.messages.response.message.Message
import com.selsano.core.model.shared.network.messages.response.room.group.RoomGroup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class MessageRoomJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageRoom>() {
    /**
     * The order of the keys fixes the index that selectName returns: "id" gives 0 and
     * "isUniversalUnread" gives 12. Reordering these strings without reordering the when branches
     * in fromJson would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "subtitle",
        "imageUrl",
        "chatRoomType",
        "participants",
        "roomGroup",
        "isPrivate",
        "status",
        "lastInteractionDate",
        "lastMessage",
        "messagesSinceLastInteraction",
        "isUniversalUnread",
    )

    /**
     * Shared by id and title. It returns null for a JSON null, which fromJson then rejects for
     * these two keys. The "id" argument only names the property if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Holds the same String type as stringAdapter but is declared nullable. It serves subtitle,
     * imageUrl, chatRoomType and status, whose JSON nulls are kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subtitle",
    )
    /**
     * Built from a parameterized List type so that Moshi resolves an adapter for the
     * MessageRoomParticipant elements.
     */
    private val listOfMessageRoomParticipantAdapter: JsonAdapter<List<MessageRoomParticipant>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MessageRoomParticipant::class.java),
        emptySet(),
        "participants",
    )
    private val nullableRoomGroupAdapter: JsonAdapter<RoomGroup?> = moshi.adapter(
        RoomGroup::class.java,
        emptySet(),
        "roomGroup",
    )
    /**
     * javaObjectType requests the boxed Boolean, whose adapter can return null. The adapter is
     * shared by isPrivate and isUniversalUnread.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isPrivate",
    )
    /**
     * Moshi's built-in adapters do not cover OffsetDateTime, so the Moshi instance must have one
     * registered for this lookup to succeed.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "lastInteractionDate",
    )
    private val nullableMessageAdapter: JsonAdapter<Message?> = moshi.adapter(
        Message::class.java,
        emptySet(),
        "lastMessage",
    )
    /**
     * Boxed Int for the same reason as the Boolean adapter: an absent or null count stays null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "messagesSinceLastInteraction",
    )

    override fun toString(): String = "GeneratedJsonAdapter(MessageRoom)"

    /**
     * Expects the reader at the start of an object and leaves it just past that object's end. Each
     * local starts as null, so after the loop null means the key never appeared. Example:
     * {"id":"r1","title":"T","participants":[]} yields a room with an empty participant list and
     * all ten optional fields null.
     */
    override fun fromJson(reader: JsonReader): MessageRoom {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var chatRoomType: String? = null
        var participants: List<MessageRoomParticipant>? = null
        var roomGroup: RoomGroup? = null
        var isPrivate: Boolean? = null
        var status: String? = null
        var lastInteractionDate: OffsetDateTime? = null
        var lastMessage: Message? = null
        var messagesSinceLastInteraction: Int? = null
        var isUniversalUnread: Boolean? = null

        while (reader.hasNext()) {
            // When selectName finds a match it consumes the name and returns its index. When there
            // is no match it returns -1 and leaves the name unread. If a key repeats, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A key that is present but null is rejected here with unexpectedNull. This
                // differs from the missingProperty error raised after the loop when the key is
                // absent.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> chatRoomType = nullableStringAdapter.fromJson(reader)
                5 -> participants = listOfMessageRoomParticipantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("participants", "participants", reader)
                6 -> roomGroup = nullableRoomGroupAdapter.fromJson(reader)
                7 -> isPrivate = nullableBooleanAdapter.fromJson(reader)
                8 -> status = nullableStringAdapter.fromJson(reader)
                9 -> lastInteractionDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                10 -> lastMessage = nullableMessageAdapter.fromJson(reader)
                11 -> messagesSinceLastInteraction = nullableIntAdapter.fromJson(reader)
                12 -> isUniversalUnread = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // The name must be skipped before the value, because selectName did not
                    // consume it. skipValue drops the whole value, nested objects and arrays
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object so the caller's reader sits right after this room, for example at the
        // next element of a rooms array.
        reader.endObject()

        // Required fields are checked in the order id, title, participants, so only the first
        // missing one is reported. Optional fields pass through as read.
        return MessageRoom(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle,
            imageUrl = imageUrl,
            chatRoomType = chatRoomType,
            participants = participants ?: throw Util.missingProperty("participants", "participants", reader),
            roomGroup = roomGroup,
            isPrivate = isPrivate,
            status = status,
            lastInteractionDate = lastInteractionDate,
            lastMessage = lastMessage,
            messagesSinceLastInteraction = messagesSinceLastInteraction,
            isUniversalUnread = isUniversalUnread,
        )
    }

    /**
     * Writes each property under its own key in the same order as options. The nested
     * participants, roomGroup and lastMessage values go to their own adapters.
     */
    override fun toJson(writer: JsonWriter, value_: MessageRoom?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("chatRoomType")
        nullableStringAdapter.toJson(writer, value_.chatRoomType)
        writer.name("participants")
        listOfMessageRoomParticipantAdapter.toJson(writer, value_.participants)
        writer.name("roomGroup")
        nullableRoomGroupAdapter.toJson(writer, value_.roomGroup)
        writer.name("isPrivate")
        nullableBooleanAdapter.toJson(writer, value_.isPrivate)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("lastInteractionDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.lastInteractionDate)
        writer.name("lastMessage")
        nullableMessageAdapter.toJson(writer, value_.lastMessage)
        writer.name("messagesSinceLastInteraction")
        nullableIntAdapter.toJson(writer, value_.messagesSinceLastInteraction)
        writer.name("isUniversalUnread")
        nullableBooleanAdapter.toJson(writer, value_.isUniversalUnread)
        writer.endObject()
    }
}
