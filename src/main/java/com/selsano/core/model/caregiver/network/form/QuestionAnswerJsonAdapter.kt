/*
 * Converts a QuestionAnswer to and from a JSON object with the keys id, value, optionId and
 * placeId. The id and value keys must hold non-null strings. An explicit JSON null for either one
 * fails as soon as it is read, and a missing key fails only once the whole object has been
 * consumed. The optionId and placeId keys may be absent or null and then stay null. Unknown keys
 * are skipped, and toJson writes the same key names that fromJson reads.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionAnswer>() {

   /**
    * The order here fixes the indices 0 to 3 used by the when branches below.
    */
   private val options = JsonReader.Options.of("id", "value", "optionId", "placeId")
   /**
    * A single String adapter serves both id and value, since both are non-null strings.
    */
   private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
   private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "selectedOptionIds")
   private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "placeId")

   override fun toString(): String { val sb = StringBuilder(36); sb.append("GeneratedJsonAdapter(QuestionAnswer)"); return sb.toString() }

   override fun fromJson(reader: JsonReader): QuestionAnswer {
      var id: String? = null
      var value: String? = null
      var selectedOptionIds: List<String>? = null
      var placeId: String? = null

      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            0 -> {
               id = this.stringAdapter.fromJson(reader)
               // This throws immediately, with the reader's current path, without reading the
               // remaining keys.
               if (id == null) { throw Util.unexpectedNull("id", "id", reader) }
            }
            1 -> {
               value = this.stringAdapter.fromJson(reader)
               // "value__" is the property name that appears in the error text.
               if (value == null) { throw Util.unexpectedNull("value__", "value", reader) }
            }
            2 -> {
               selectedOptionIds = this.nullableListOfStringAdapter.fromJson(reader)
            }
            3 -> {
               placeId = this.nullableStringAdapter.fromJson(reader)
            }
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
         }
      }

      reader.endObject()
      // id is checked before value. With {"value":"x"} the error names id, and with {} it also
      // names id, not value.
      if (id == null) { throw Util.missingProperty("id", "id", reader) } else if (value == null) { throw Util.missingProperty("value__", "value", reader) } else {
         return QuestionAnswer(id = id, value = value, selectedOptionIds = selectedOptionIds, placeId = placeId)
      }
   }

   override fun toJson(writer: JsonWriter, value_: QuestionAnswer?) {
      if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
      writer.beginObject()
      writer.name("id")
      this.stringAdapter.toJson(writer, value_.id)
      writer.name("value")
      this.stringAdapter.toJson(writer, value_.value)
      // The property selectedOptionIds goes out under "optionId", the same key fromJson reads, so
      // a value written here parses back unchanged.
      writer.name("optionId")
      this.nullableListOfStringAdapter.toJson(writer, value_.selectedOptionIds)
      writer.name("placeId")
      this.nullableStringAdapter.toJson(writer, value_.placeId)
      writer.endObject()
   }
}
