/*
 * Reads and writes QuestionMetadata, in which every key is optional. The three lists stay null
 * when absent or null, and singleICD10 takes the class's default when it is missing. fromJson
 * records in a bit mask whether singleICD10 was read. It then calls the primary constructor
 * directly, or, when the default is needed, uses the default-arguments constructor, which it finds
 * by reflection and caches in constructorRef. toJson names the four keys in a fixed order.
 */
package com.selsano.core.model.caregiver.network.form

import com.selsano.core.model.caregiver.network.form.search.FormGoal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class QuestionMetadataJsonAdapter(
  moshi: Moshi) : JsonAdapter<QuestionMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bookingTypes", "goals",
      "singleICD10", "googleMapAutocompleteType")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "visitTypes")

  private val nullableListOfFormGoalAdapter: JsonAdapter<List<FormGoal>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormGoal::class.java), emptySet(),
      "goals")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "singleICD10")

  /**
   * Volatile, so a constructor stored by one thread is seen by others. Concurrent first calls may
   * each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<QuestionMetadata>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("QuestionMetadata").append(')')
  }

  override fun fromJson(reader: JsonReader): QuestionMetadata {
    var visitTypes: List<String>? = null
    var goals: List<FormGoal>? = null
    // The value false matters only on the direct-constructor path, where the key was read. On the
    // reflective path, the mask makes the constructor apply its own default.
    var singleICD10: Boolean? = false
    var googleMapAutocompleteType: List<String>? = null
    // Bit 2 cleared once singleICD10 was read; otherwise its default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> visitTypes = nullableListOfStringAdapter.fromJson(reader)
        1 -> goals = nullableListOfFormGoalAdapter.fromJson(reader)
        2 -> {
          singleICD10 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "singleICD10", "singleICD10", reader)
          // 0xfffffffb is -1 with bit 2 cleared, which is -5. Bit 2 corresponds to the third
          // constructor parameter, singleICD10.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> googleMapAutocompleteType = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"singleICD10":true} leaves mask0 at -5 and takes this direct path.
    // {"goals":[]} leaves it at -1, so the default-arguments constructor is used.
    if (mask0 == 0xfffffffb.toInt()) {
      return QuestionMetadata(
          visitTypes = visitTypes,
          goals = goals,
          singleICD10 = singleICD10 as Boolean,
          googleMapAutocompleteType = googleMapAutocompleteType
      )
    } else {
      // These parameter types must mirror the primary constructor, followed by the Int mask and
      // the marker type. Changing QuestionMetadata's fields breaks this lookup at runtime.
      val localConstructor: Constructor<QuestionMetadata> = this.constructorRef
          ?: QuestionMetadata::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          visitTypes,
          goals,
          singleICD10,
          googleMapAutocompleteType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuestionMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingTypes")
    nullableListOfStringAdapter.toJson(writer, value_.visitTypes)
    writer.name("goals")
    nullableListOfFormGoalAdapter.toJson(writer, value_.goals)
    writer.name("singleICD10")
    booleanAdapter.toJson(writer, value_.singleICD10)
    writer.name("googleMapAutocompleteType")
    nullableListOfStringAdapter.toJson(writer, value_.googleMapAutocompleteType)
    writer.endObject()
  }
}
