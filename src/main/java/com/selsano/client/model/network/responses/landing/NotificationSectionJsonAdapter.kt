/*
 * Converts NotificationSection to and from a JSON object holding one notifications array. The list
 * adapter, obtained from Moshi at construction, parses each element, so element parsing is
 * delegated to the adapter Moshi holds for Notification. fromJson skips unknown keys and requires
 * notifications to be present and non-null; an empty array is accepted and gives an empty list.
 */
package com.selsano.client.model.network.responses.landing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationSection>() {
    /**
     * Only the notifications key maps to index 0; every other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notifications")

    private val listOfNotificationAdapter: JsonAdapter<List<Notification>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Notification::class.java),
            emptySet(), "notifications")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("NotificationSection").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationSection {
        var notifications: List<Notification>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A failure inside any element, such as a notification missing its message,
                // propagates out of this call and aborts the whole section.
                0 -> notifications = listOfNotificationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("notifications", "notifications", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The absence check runs only after endObject, so a missing key is reported once the whole
        // object has been consumed.
        return NotificationSection(
                notifications = notifications ?: throw Util.missingProperty("notifications", "notifications", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationSection?) {
        // Null input is refused instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifications")
        listOfNotificationAdapter.toJson(writer, value_.notifications)
        writer.endObject()
    }
}
