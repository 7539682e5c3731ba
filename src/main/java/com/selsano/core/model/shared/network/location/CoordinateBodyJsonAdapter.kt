/*
 * Maps CoordinateBody to a JSON object whose one required key, "coords", is an array of numbers.
 * Reading gathers the array through a List<Double> adapter, skips any other key, and fails if
 * coords is absent or null. Writing emits only that key.
 */
package com.selsano.core.model.shared.network.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CoordinateBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CoordinateBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coords")

    /**
     * javaObjectType yields the boxed java.lang.Double, which a type argument of List needs.
     */
    private val listOfDoubleAdapter: JsonAdapter<List<Double>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(),
        "coords"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CoordinateBody)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CoordinateBody {
        return reader.run {
            beginObject()
            var coords: List<Double>? = null
            while (hasNext()) {
                when (selectName(options)) {
                    // The list length is not checked. {"coords":[55.75,37.61]} gives a two-element
                    // list, and [] or a longer array passes through unchanged.
                    0 -> coords = listOfDoubleAdapter.fromJson(this) ?: throw Util.unexpectedNull("coords", "coords", this)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            CoordinateBody(
              coords = coords ?: throw Util.missingProperty("coords", "coords", this),
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CoordinateBody?) {
        // Writing null throws, so nullable output needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("coords")
            listOfDoubleAdapter.toJson(this, value_.coords)
            endObject()
        }
    }
}
