/*
 * Reads and writes LandingPageContent as a JSON object with two optional fields. Construction
 * resolves one nullable adapter per field from Moshi. fromJson walks the object's keys, dispatches
 * each recognized name by its index in the options table, and skips unknown ones. No field is
 * required, so a missing key simply leaves that property null, and no missingProperty check
 * follows the loop.
 */
package com.selsano.client.model.network.responses.landing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LandingPageContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LandingPageContent>() {
    /**
     * Indexes 0 and 1 follow the order of these names and must match the when branches below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("notificationSection", "clientConfigurations")

    private val nullableNotificationSectionAdapter: JsonAdapter<NotificationSection?> =
            moshi.adapter(NotificationSection::class.java, emptySet(), "notificationSection")

    /**
     * The client configurations are parsed element by element through whatever adapter Moshi
     * supplies for ClientConfiguration.
     */
    private val nullableListOfClientConfigurationAdapter:
            JsonAdapter<List<ClientConfiguration>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ClientConfiguration::class.java), emptySet(), "clientConfigurations")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LandingPageContent").append(')')
    }

    override fun fromJson(reader: JsonReader): LandingPageContent {
        var notificationSection: NotificationSection? = null
        var clientConfigurations: List<ClientConfiguration>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // NotificationSection is parsed by the adapter Moshi returns for it, so that
                // adapter's own required-field checks can throw from this line.
                0 -> notificationSection = nullableNotificationSectionAdapter.fromJson(reader)
                1 -> clientConfigurations = nullableListOfClientConfigurationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps the last value read, because each branch simply reassigns
        // its local.
        return LandingPageContent(
                notificationSection = notificationSection,
                clientConfigurations = clientConfigurations
        )
    }

    override fun toJson(writer: JsonWriter, value_: LandingPageContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are written on every call, whatever the values; how a null value appears is
        // left to the field adapter and the writer.
        writer.name("notificationSection")
        nullableNotificationSectionAdapter.toJson(writer, value_.notificationSection)
        writer.name("clientConfigurations")
        nullableListOfClientConfigurationAdapter.toJson(writer, value_.clientConfigurations)
        writer.endObject()
    }
}
