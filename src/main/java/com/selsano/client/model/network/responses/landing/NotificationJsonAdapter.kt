/*
 * Maps a Notification to and from a JSON object with the keys message and notificationType.
 * Adapters for String and NotificationType come from the Moshi instance at construction. fromJson
 * collects each field into a nullable local while scanning keys in any order, then checks after
 * endObject that both were seen. A key whose value is null fails at once, and an absent key fails
 * when the Notification is built.
 */
package com.selsano.client.model.network.responses.landing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification>() {
    /**
     * Index 0 is message and index 1 is notificationType; reordering these names without updating
     * the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message",
            "notificationType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val notificationTypeAdapter: JsonAdapter<NotificationType> =
            moshi.adapter(NotificationType::class.java, emptySet(), "notificationType")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Notification").append(')')
    }

    override fun fromJson(reader: JsonReader): Notification {
        var message: String? = null
        var notificationType: NotificationType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull reports both the property name and the reader's current path, so
                // a null message is identified in the error.
                0 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                // The enum text is converted by whatever adapter Moshi supplies for
                // NotificationType, so a value it cannot map fails in that call.
                1 -> notificationType = notificationTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("notificationType", "notificationType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"message":"x"} reaches this point with notificationType still null, so
        // missingProperty throws for notificationType.
        return Notification(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                notificationType = notificationType ?: throw
                        Util.missingProperty("notificationType", "notificationType", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: Notification?) {
        // Null input throws; callers that need a nullable value must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("notificationType")
        notificationTypeAdapter.toJson(writer, value_.notificationType)
        writer.endObject()
    }
}
