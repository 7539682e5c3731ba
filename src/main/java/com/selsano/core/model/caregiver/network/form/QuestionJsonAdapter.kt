/*
 * Maps a JSON question object to Question and back, renaming four keys: "_id" to questionId,
 * "required" to isRequired, "hidden" to isHidden and "questionType" to questionTypeName. fromJson
 * reads the keys in any order into nullable locals and skips unknown keys. Once the object closes,
 * it throws if any of the seven required properties never appeared. questionValue, placeId,
 * questionModel, relatedQuestion and metadata stay null when absent. Nested lists and objects go
 * through adapters that are fetched once from the supplied Moshi. toJson writes the twelve keys
 * back under their JSON names.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionJsonAdapter(
  moshi: Moshi) : JsonAdapter<Question>() {
  /**
   * Positions in this list are the numbers that selectName returns. Inserting or reordering a name
   * here means renumbering every branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "questionValue",
      "questionText", "required", "hidden", "questionType", "questionOptions", "placeId",
      "conditions", "questionModel", "relatedQuestion", "metadata")

  /**
   * This adapter is shared by questionId, questionText and questionTypeName. Moshi's String
   * adapter still returns null for a JSON null, which is why fromJson checks the result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "questionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "questionValue")

  /**
   * Used for both the required and hidden keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isRequired")

  private val listOfQuestionOptionAdapter: JsonAdapter<List<QuestionOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionOption::class.java),
      emptySet(), "questionOptions")

  private val listOfQuestionConditionalAdapter: JsonAdapter<List<QuestionConditional>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionConditional::class.java),
      emptySet(), "conditions")

  private val nullableRelatedQuestionsAdapter: JsonAdapter<RelatedQuestions?> =
      moshi.adapter(RelatedQuestions::class.java, emptySet(), "relatedQuestion")

  private val nullableQuestionMetadataAdapter: JsonAdapter<QuestionMetadata?> =
      moshi.adapter(QuestionMetadata::class.java, emptySet(), "metadata")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Question").append(')')
  }

  override fun fromJson(reader: JsonReader): Question {
    var questionId: String? = null
    var questionValue: String? = null
    var questionText: String? = null
    var isRequired: Boolean? = null
    var isHidden: Boolean? = null
    var questionTypeName: String? = null
    var questionOptions: List<QuestionOption>? = null
    var placeId: String? = null
    var conditions: List<QuestionConditional>? = null
    var questionModel: String? = null
    var relatedQuestion: RelatedQuestions? = null
    var metadata: QuestionMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each required field has two checks. A JSON null fails here with unexpectedNull, which
        // names both the property and its JSON key. An absent key fails after the loop with
        // missingProperty.
        0 -> {
          questionId = stringAdapter.fromJson(reader)
          if (questionId == null) {
            throw Util.unexpectedNull("questionId", "_id", reader)
          }
        }
        1 -> questionValue = nullableStringAdapter.fromJson(reader)
        2 -> {
          questionText = stringAdapter.fromJson(reader)
          if (questionText == null) {
            throw Util.unexpectedNull("questionText", "questionText", reader)
          }
        }
        3 -> {
          // The elvis form behaves the same as the if-null checks used for the other required
          // fields.
          isRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRequired",
              "required", reader)
        }
        4 -> {
          isHidden = booleanAdapter.fromJson(reader)
          if (isHidden == null) {
            throw Util.unexpectedNull("isHidden", "hidden", reader)
          }
        }
        5 -> {
          questionTypeName = stringAdapter.fromJson(reader)
          if (questionTypeName == null) {
            throw Util.unexpectedNull("questionTypeName", "questionType", reader)
          }
        }
        6 -> {
          questionOptions = listOfQuestionOptionAdapter.fromJson(reader)
          if (questionOptions == null) {
            throw Util.unexpectedNull("questionOptions", "questionOptions", reader)
          }
        }
        // placeId, questionValue and questionModel accept both null and absence, so the result
        // cannot tell the two apart.
        7 -> placeId = nullableStringAdapter.fromJson(reader)
        8 -> {
          conditions = listOfQuestionConditionalAdapter.fromJson(reader)
          if (conditions == null) {
            throw Util.unexpectedNull("conditions", "conditions", reader)
          }
        }
        9 -> questionModel = nullableStringAdapter.fromJson(reader)
        10 -> relatedQuestion = nullableRelatedQuestionsAdapter.fromJson(reader)
        11 -> metadata = nullableQuestionMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in this order, so when several keys are missing only the first is reported.
    // For example, {"questionText":"x"} fails on "_id" before it reaches "required".
    if (questionId == null) {
      throw Util.missingProperty("questionId", "_id", reader)
    }
    if (questionText == null) {
      throw Util.missingProperty("questionText", "questionText", reader)
    }
    if (isRequired == null) {
      throw Util.missingProperty("isRequired", "required", reader)
    }
    if (isHidden == null) {
      throw Util.missingProperty("isHidden", "hidden", reader)
    }
    if (questionTypeName == null) {
      throw Util.missingProperty("questionTypeName", "questionType", reader)
    }
    if (questionOptions == null) {
      throw Util.missingProperty("questionOptions", "questionOptions", reader)
    }
    if (conditions == null) {
      throw Util.missingProperty("conditions", "conditions", reader)
    }
    return Question(
        questionId = questionId,
        questionValue = questionValue,
        questionText = questionText,
        isRequired = isRequired,
        isHidden = isHidden,
        questionTypeName = questionTypeName,
        questionOptions = questionOptions,
        placeId = placeId,
        conditions = conditions,
        questionModel = questionModel,
        relatedQuestion = relatedQuestion,
        metadata = metadata
    )
  }

  override fun toJson(writer: JsonWriter, value_: Question?) {
    // A null Question cannot be written. Callers that need JSON null must use the nullSafe wrapper
    // named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.questionId)
    writer.name("questionValue")
    // Nullable values are written as JSON null. Whether the name and value then appear in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.questionValue)
    writer.name("questionText")
    stringAdapter.toJson(writer, value_.questionText)
    writer.name("required")
    booleanAdapter.toJson(writer, value_.isRequired)
    writer.name("hidden")
    booleanAdapter.toJson(writer, value_.isHidden)
    writer.name("questionType")
    stringAdapter.toJson(writer, value_.questionTypeName)
    writer.name("questionOptions")
    listOfQuestionOptionAdapter.toJson(writer, value_.questionOptions)
    writer.name("placeId")
    nullableStringAdapter.toJson(writer, value_.placeId)
    writer.name("conditions")
    listOfQuestionConditionalAdapter.toJson(writer, value_.conditions)
    writer.name("questionModel")
    nullableStringAdapter.toJson(writer, value_.questionModel)
    writer.name("relatedQuestion")
    nullableRelatedQuestionsAdapter.toJson(writer, value_.relatedQuestion)
    writer.name("metadata")
    nullableQuestionMetadataAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
