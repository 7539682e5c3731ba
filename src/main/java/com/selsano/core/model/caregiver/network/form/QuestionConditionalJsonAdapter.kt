/*
 * Converts QuestionConditional objects to and from JSON objects with the keys conditionalValue,
 * operation and questionIdsToShow. Each value goes through an adapter that the constructor gets
 * from the given Moshi instance. fromJson collects each key into a local variable, then checks
 * that operation and questionIdsToShow were both present before it builds the object.
 * conditionalValue may be absent or null. toJson names the keys in a fixed order.
 */
package com.selsano.core.model.caregiver.network.form

import com.selsano.core.model.caregiver.consts.forms.ConditionalOperation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionConditionalJsonAdapter(
  moshi: Moshi) : JsonAdapter<QuestionConditional>() {
  /**
   * selectName returns a key's position in this list, so this order must match the branch numbers
   * in fromJson: 0 is conditionalValue, 1 is operation and 2 is questionIdsToShow.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("conditionalValue",
          "operation",
          "questionIdsToShow")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "conditionalValue")

  private val conditionalOperationAdapter: JsonAdapter<ConditionalOperation> =
      moshi.adapter(ConditionalOperation::class.java, emptySet(), "operation")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "questionIdsToShow")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("QuestionConditional").append(')')
  }

  override fun fromJson(reader: JsonReader): QuestionConditional {
    var conditionalValue: String? = null
    var operation: ConditionalOperation? = null
    var questionIdsToShow: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> conditionalValue = nullableStringAdapter.fromJson(reader)
        1 -> {
          operation = conditionalOperationAdapter.fromJson(reader)
          // An explicit JSON null for operation is rejected here, while an absent key is caught
          // only after the loop, by missingProperty.
          if (operation == null) {
            throw Util.unexpectedNull("operation", "operation", reader)
          }
        }
        2 -> {
          questionIdsToShow = listOfStringAdapter.fromJson(reader)
          if (questionIdsToShow == null) {
            throw Util.unexpectedNull("questionIdsToShow", "questionIdsToShow", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both required fields are checked only after endObject, because the keys may arrive in any
    // order.
    if (operation == null) {
      throw Util.missingProperty("operation", "operation", reader)
    }
    if (questionIdsToShow == null) {
      throw Util.missingProperty("questionIdsToShow", "questionIdsToShow", reader)
    }
    return QuestionConditional(
        conditionalValue = conditionalValue,
        operation = operation,
        questionIdsToShow = questionIdsToShow
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuestionConditional?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conditionalValue")
    nullableStringAdapter.toJson(writer, value_.conditionalValue)
    writer.name("operation")
    conditionalOperationAdapter.toJson(writer, value_.operation)
    writer.name("questionIdsToShow")
    listOfStringAdapter.toJson(writer, value_.questionIdsToShow)
    writer.endObject()
  }
}
