/*
 * Reads and writes CreateExpenseRequest as a flat JSON object of six keys. The adapters are
 * fetched from Moshi once and then shared: amount and rate use one Double adapter, and bookingId
 * and categoryId use one String adapter. fromJson accepts the keys in any order and stores each in
 * a nullable local. It builds the object only after the closing brace, so a missing required key
 * fails late. toJson writes all six keys in declaration order.
 */
package com.selsano.client.model.network.requests.expenses

import com.selsano.core.model.shared.network.S3ImageMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateExpenseRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateExpenseRequest>() {
  /**
   * The position of each name fixes the when branch below, from 0 for amount to 5 for attachments,
   * so a renamed or reordered key must change in both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "bookingId",
      "categoryId", "description", "rate", "attachments")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingId")

  /**
   * Typed String? so that a JSON null reads as null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val listOfS3ImageMetadataAdapter: JsonAdapter<List<S3ImageMetadata>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, S3ImageMetadata::class.java),
      emptySet(), "attachments")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CreateExpenseRequest").append(')') }

  override fun fromJson(reader: JsonReader): CreateExpenseRequest {
    var amount: Double? = null
    var bookingId: String? = null
    var categoryId: String? = null
    var description: String? = null
    var rate: Double? = null
    var attachments: List<S3ImageMetadata>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)

        }
        1 -> {
          bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
              "bookingId", reader)

        }
        2 -> {
          categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
              "categoryId", reader)

        }
        3 -> {
          // There is no null check, so both an absent key and an explicit null leave description
          // null.
          description = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          rate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate", reader)
        }
        5 -> {
          // An empty array is accepted; only null or a missing key is rejected.
          attachments = listOfS3ImageMetadataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("attachments", "attachments", reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen throws missingProperty, unlike the unexpectedNull thrown above for a key
    // whose value is null. For example, {"amount":5} fails on bookingId first.
    return CreateExpenseRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        bookingId = bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        description = description,
        rate = rate ?: throw Util.missingProperty("rate", "rate", reader),
        attachments = attachments ?: throw Util.missingProperty("attachments", "attachments",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateExpenseRequest?) {
    // A null request cannot be written as JSON null here; nullSafe() is needed for that.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("bookingId")
    stringAdapter.toJson(writer, value.bookingId)
    writer.name("categoryId")
    stringAdapter.toJson(writer, value.categoryId)
    writer.name("description")
    // A null description is still written as the key with a null value, and the writer's
    // serializeNulls setting decides whether it appears in the output.
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("rate")
    doubleAdapter.toJson(writer, value.rate)
    writer.name("attachments")
    listOfS3ImageMetadataAdapter.toJson(writer, value.attachments)
    writer.endObject()
  }
}
