/*
 * Converts EmergencyAdministrationSubmission to and from a JSON object with eight keys, using
 * delegate adapters that the supplied Moshi instance provides once at construction. Reading
 * matches each key against a fixed option list and gathers values into local variables before
 * building the data class. Writing emits every field in one fixed order. Seven fields reject JSON
 * null, while comments may be null or absent.
 */
package com.selsano.core.model.caregiver.network.mar.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class EmergencyAdministrationSubmissionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EmergencyAdministrationSubmission>() {

    /**
     * Key order here fixes the indices that selectName returns, and the when branches in fromJson
     * depend on it; for example "dose" is the fifth entry and arrives as index 4. Reordering or
     * adding keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "strength", "form",
            "route", "dose", "administrationDate", "reason", "comments")

    /**
     * One String adapter serves all six required string fields, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Looking this up in the constructor means a Moshi instance with no LocalDateTime adapter
     * fails when this adapter is built, not on the first parse.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "administrationDate")

    /**
     * Kept apart from stringAdapter so that comments can be read and written as null without
     * hitting the required-field checks.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "comments")

    /**
     * Capacity 55 is the exact result length: 21 characters of prefix, 33 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("EmergencyAdministrationSubmission")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): EmergencyAdministrationSubmission? {
        // Each local starts as null, so after the loop null means the key never appeared; a key
        // that appears twice keeps its last value.
        var name: String? = null
        var strength: String? = null
        var form: String? = null
        var route: String? = null
        var dose: String? = null
        var administrationDate: LocalDateTime? = null
        var reason: String? = null
        var comments: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        // A JSON null for a required field fails at once, naming the field and the
                        // reader position, instead of waiting for the missing-property check.
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    strength = stringAdapter.fromJson(reader)
                    if (strength == null) {
                        throw Util.unexpectedNull("strength", "strength", reader)
                    }
                }
                2 -> {
                    form = stringAdapter.fromJson(reader)
                    if (form == null) {
                        throw Util.unexpectedNull("form", "form", reader)
                    }
                }
                3 -> {
                    route = stringAdapter.fromJson(reader)
                    if (route == null) {
                        throw Util.unexpectedNull("route", "route", reader)
                    }
                }
                4 -> {
                    dose = stringAdapter.fromJson(reader)
                    if (dose == null) {
                        throw Util.unexpectedNull("dose", "dose", reader)
                    }
                }
                5 -> {
                    administrationDate = localDateTimeAdapter.fromJson(reader)
                    if (administrationDate == null) {
                        throw Util.unexpectedNull("administrationDate", "administrationDate",
                                reader)
                    }
                }
                6 -> {
                    reason = stringAdapter.fromJson(reader)
                    if (reason == null) {
                        throw Util.unexpectedNull("reason", "reason", reader)
                    }
                }
                7 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    // comments is nullable; cannot check for null as it might be a valid value
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched key and its whole value, nested or not, are discarded, so
                    // extra keys do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null was absent from the object and throws a missing-property
        // error, checked in parameter order so the first absent one is reported.
        return EmergencyAdministrationSubmission(name = name ?: throw
                Util.missingProperty("name", "name", reader), strength = strength ?: throw
                Util.missingProperty("strength", "strength", reader), form = form ?: throw
                Util.missingProperty("form", "form", reader), route = route ?: throw
                Util.missingProperty("route", "route", reader), dose = dose ?: throw
                Util.missingProperty("dose", "dose", reader), administrationDate =
                administrationDate ?: throw Util.missingProperty("administrationDate",
                        "administrationDate", reader), reason = reason ?: throw
                Util.missingProperty("reason", "reason", reader), comments = comments)
    }

    override fun toJson(writer: JsonWriter, value_: EmergencyAdministrationSubmission?) {
        if (value_ == null) {
            // A null submission is refused here; writing null needs the nullSafe wrapper that the
            // message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, comments included even when null, in the same order as the
        // constructor parameters.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("strength")
        stringAdapter.toJson(writer, value_.strength)
        writer.name("form")
        stringAdapter.toJson(writer, value_.form)
        writer.name("route")
        stringAdapter.toJson(writer, value_.route)
        writer.name("dose")
        stringAdapter.toJson(writer, value_.dose)
        writer.name("administrationDate")
        localDateTimeAdapter.toJson(writer, value_.administrationDate)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.endObject()
    }
}
