/*
 * Converts ForgotPasswordBody to and from a JSON object that holds only the required email key,
 * skipping any other keys on input.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPasswordBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPasswordBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ForgotPasswordBody {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here, and a missing email fails after the loop, so a body is
                // never built without an email.
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // skipName must come before skipValue, because selectName leaves an unmatched
                    // name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ForgotPasswordBody(
            email = email ?: throw Util.missingProperty("email", "email", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ForgotPasswordBody?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The output is an object with only the email key.
        writer.beginObject()
        writer.name("email"); stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ForgotPasswordBody)"
}
