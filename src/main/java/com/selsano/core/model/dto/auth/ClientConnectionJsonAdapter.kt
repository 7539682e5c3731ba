/*
 * Converts ClientConnection objects to and from JSON with Moshi's streaming reader and writer. The
 * options table and the when branches in fromJson agree by position. Reading stores each known key
 * in a nullable local, in whatever order the keys arrive. The object is built only after the whole
 * JSON object is consumed. Writing emits all seven keys in one fixed order, so reading and then
 * writing normalizes key order and drops unknown keys.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientConnectionJsonAdapter(moshi: Moshi) : JsonAdapter<ClientConnection>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * means renumbering the 0–6 branches in fromJson as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "clientId",
        "clientNumber",
        "clientGender",
        "clientBirthday",
        "clientFirstName",
        "clientLastName",
        "connectionAccountNumber",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "clientNumber")
    /**
     * This is the same String type as stringAdapter but typed nullable. It serves the four
     * optional keys, whose JSON null is kept as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientGender")

    override fun fromJson(reader: JsonReader): ClientConnection {
        var clientId: String? = null
        var clientNumber: Long? = null
        var clientGender: String? = null
        var clientBirthday: String? = null
        var clientFirstName: String? = null
        var clientLastName: String? = null
        var connectionAccountNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched names give -1, and both the name and its value are skipped. A JSON null on
            // a required key fails right away through unexpectedNull. A repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> clientId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                1 -> clientNumber = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientNumber", "clientNumber", reader)
                // An absent optional key and an explicit null both leave the slot null, so the
                // built object cannot tell the two apart.
                2 -> clientGender = nullableStringAdapter.fromJson(reader)
                3 -> clientBirthday = nullableStringAdapter.fromJson(reader)
                4 -> clientFirstName = nullableStringAdapter.fromJson(reader)
                5 -> clientLastName = nullableStringAdapter.fromJson(reader)
                6 -> connectionAccountNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("connectionAccountNumber", "connectionAccountNumber", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Missing required keys are reported only here, after endObject. For example,
        // {"clientId":"a","clientNumber":5} is fully read and then fails with missingProperty for
        // connectionAccountNumber.
        return ClientConnection(
            clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
            clientNumber = clientNumber ?: throw Util.missingProperty("clientNumber", "clientNumber", reader),
            clientGender = clientGender,
            clientBirthday = clientBirthday,
            clientFirstName = clientFirstName,
            clientLastName = clientLastName,
            connectionAccountNumber = connectionAccountNumber
                ?: throw Util.missingProperty("connectionAccountNumber", "connectionAccountNumber", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClientConnection?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("clientId"); stringAdapter.toJson(writer, value_.clientId)
        writer.name("clientNumber"); longAdapter.toJson(writer, value_.clientNumber)
        writer.name("clientGender"); nullableStringAdapter.toJson(writer, value_.clientGender)
        writer.name("clientBirthday"); nullableStringAdapter.toJson(writer, value_.clientBirthday)
        writer.name("clientFirstName"); nullableStringAdapter.toJson(writer, value_.clientFirstName)
        writer.name("clientLastName"); nullableStringAdapter.toJson(writer, value_.clientLastName)
        writer.name("connectionAccountNumber"); stringAdapter.toJson(writer, value_.connectionAccountNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClientConnection)"
}
