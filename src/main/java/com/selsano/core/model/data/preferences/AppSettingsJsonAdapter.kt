/*
 * Converts AppSettings to and from a JSON object with the keys version and languages. It builds
 * the object through its no-argument constructor, then overwrites only the properties the JSON
 * actually carried. The field adapters are looked up once in the constructor from the supplied
 * Moshi and reused for every read and write. Reading skips unknown keys, while writing always
 * emits both keys in a fixed order.
 */
package com.selsano.core.model.data.preferences

import com.selsano.core.model.consts.settings.Languages
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<AppSettings>() {
    /**
     * selectName returns the position of the matched key in this list, so the when branches in
     * fromJson depend on version staying at 0 and languages at 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "languages")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    private val nullableLanguagesAdapter: JsonAdapter<Languages?> = moshi.adapter(Languages::class.java,
        emptySet(), "languages")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AppSettings").append(')')
    }

    override fun fromJson(reader: JsonReader): AppSettings {
        var _reader = reader
        _reader.beginObject()
        var version: Int? = null
        var languages: Languages? = null
        // Separates an absent languages key from an explicit null: only a present key, even one
        // holding null, replaces the default that AppSettings starts with.
        var languages_set: Boolean = false

        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    version = intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("version",
                        "version", _reader)
                }

                1 -> {
                    languages = nullableLanguagesAdapter.fromJson(_reader)
                    languages_set = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        val _result = AppSettings()
        if (version != null) {
            _result.version = version
        }
        if (languages_set) {
            _result.languages = languages
        }
        return _result
    }

    override fun toJson(writer: JsonWriter, value: AppSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("languages")
        nullableLanguagesAdapter.toJson(writer, value.languages)
        writer.endObject()
    }
}
