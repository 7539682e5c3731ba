/*
 * Reads and writes TextPhotoUpdate as a JSON object with the keys text and image, handing each
 * value to an adapter that Moshi supplies once, at construction. fromJson fills locals from known
 * keys and skips the rest. Neither property has a default, so the constructor is called directly,
 * with no mask and no reflection.
 */
package com.selsano.client.model.network.requests.booking

import com.selsano.core.model.shared.network.S3ImageMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextPhotoUpdateJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TextPhotoUpdate>() {
    /**
     * The position of each name in this list is the index selectName returns in the branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    private val nullableS3ImageMetadataAdapter: JsonAdapter<S3ImageMetadata?> =
            moshi.adapter(S3ImageMetadata::class.java, emptySet(), "image")

    /**
     * The capacity 37 is the length of GeneratedJsonAdapter(TextPhotoUpdate): 21 + 15 + 1
     * characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TextPhotoUpdate").append(')')
    }

    override fun fromJson(reader: JsonReader): TextPhotoUpdate {
        var text: String? = null
        var image: S3ImageMetadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null text throws unexpectedNull here; a missing text throws
                    // missingProperty after the object ends.
                    text = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> {
                    // An absent image and a JSON null image both give null.
                    image = nullableS3ImageMetadataAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return TextPhotoUpdate(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                image = image
        )
    }

    override fun toJson(writer: JsonWriter, value_: TextPhotoUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written in this order, and image is passed on even when it is null.
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("image")
        nullableS3ImageMetadataAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
