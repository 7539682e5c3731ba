package backend

// Part of the stand-in for the agency's backend server (see BackendServer.kt): JSON as plain values
// (maps, lists, strings, booleans, BigDecimal numbers, null), read and written with Moshi's streaming
// reader and writer, so that numbers keep the form they were given in (a Long stays "1234").

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal
import okio.Buffer

object Json {
    fun parse(text: String): Any? {
        val reader = JsonReader.of(Buffer().writeUtf8(text))
        val value = read(reader)
        if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
            throw JsonDataException("Unexpected content after the JSON value at ${reader.path}")
        }
        return value
    }

    private fun read(reader: JsonReader): Any? = when (reader.peek()) {
        JsonReader.Token.BEGIN_OBJECT -> {
            val map = LinkedHashMap<String, Any?>()
            reader.beginObject()
            while (reader.hasNext()) {
                map[reader.nextName()] = read(reader)
            }
            reader.endObject()
            map
        }
        JsonReader.Token.BEGIN_ARRAY -> {
            val list = ArrayList<Any?>()
            reader.beginArray()
            while (reader.hasNext()) {
                list.add(read(reader))
            }
            reader.endArray()
            list
        }
        JsonReader.Token.STRING -> reader.nextString()
        JsonReader.Token.NUMBER -> BigDecimal(reader.nextString())
        JsonReader.Token.BOOLEAN -> reader.nextBoolean()
        JsonReader.Token.NULL -> reader.nextNull<Any>()
        else -> throw JsonDataException("Unexpected ${reader.peek()} at ${reader.path}")
    }

    fun write(value: Any?): String {
        val buffer = Buffer()
        JsonWriter.of(buffer).use { writer ->
            writer.serializeNulls = true
            write(writer, value)
        }
        return buffer.readUtf8()
    }

    private fun write(writer: JsonWriter, value: Any?) {
        when (value) {
            null -> writer.nullValue()
            is Map<*, *> -> {
                writer.beginObject()
                for ((key, item) in value) {
                    writer.name(key as String)
                    write(writer, item)
                }
                writer.endObject()
            }
            is Iterable<*> -> {
                writer.beginArray()
                for (item in value) {
                    write(writer, item)
                }
                writer.endArray()
            }
            is String -> writer.value(value)
            is Boolean -> writer.value(value)
            is Number -> writer.value(value)
            else -> throw IllegalArgumentException("Not a JSON value: ${value::class.java.name}")
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun Any?.asObject(): Map<String, Any?>? = this as? Map<String, Any?>

internal fun Map<String, Any?>.string(name: String): String? = this[name] as? String

internal fun Map<String, Any?>.objectList(name: String): List<Map<String, Any?>> =
    (this[name] as? List<*>).orEmpty().mapNotNull { it.asObject() }
