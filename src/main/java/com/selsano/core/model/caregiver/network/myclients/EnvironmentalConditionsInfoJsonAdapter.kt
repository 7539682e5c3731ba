/*
 * Converts an `EnvironmentalConditionsInfo` to and from a JSON object with eight keys, all of them
 * required and none nullable. Three adapters, for Boolean, String and Int, are built once from the
 * given `Moshi` and shared across fields. `fromJson` maps each key through the `options` index
 * into a nullable local, skips unknown keys, and constructs the result only once the object has
 * closed. Any key that is absent or null at that point throws. `toJson` writes all eight keys back
 * in the same order as the `options` list.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantNullableReturnType")
class EnvironmentalConditionsInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnvironmentalConditionsInfo>() {
  /**
   * Each index in this list matches a branch in `fromJson`, from 0 for `smoke` to 7 for `catsNum`.
   * Note the lowercase "h" in `smokeInhome`, which is the literal JSON key.
   */
  @Suppress("UNCHECKED_CAST")
  private val options: JsonReader.Options = JsonReader.Options.of("smoke", "smoker",
      "smokeInhome", "pets", "dogs", "cats", "dogsNum", "catsNum")

  /**
   * One adapter covers all five Boolean fields: `smoke`, `smokeInHome`, `pets`, `dogs` and `cats`.
   */
  @Suppress("RedundantNullableReturnType")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "smoke")

  @Suppress("RedundantNullableReturnType")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "smoker")

  /**
   * One adapter covers both counts. Reading goes through `JsonReader`'s int parsing, so a value
   * such as 2.5 or one outside the Int range is rejected rather than truncated.
   */
  @Suppress("RedundantNullableReturnType")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dogsNum")

  /**
   * The capacity 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for
   * "EnvironmentalConditionsInfo" and 1 for ")".
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EnvironmentalConditionsInfo").append(')')
  }

  /**
   * The locals start as null to mark keys not yet seen. A duplicate key overwrites the earlier
   * value.
   */
  override fun fromJson(reader: JsonReader): EnvironmentalConditionsInfo {
    var smoke: Boolean? = null
    var smoker: String? = null
    var smokeInHome: Boolean? = null
    var pets: Boolean? = null
    var dogs: Boolean? = null
    var cats: Boolean? = null
    var dogsNum: Int? = null
    var catsNum: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> smoke = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smoke", "smoke",
            reader)
        1 -> smoker = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smoker",
            "smoker", reader)
        // The property name `smokeInHome` and the JSON key `smokeInhome` differ only in case. Both
        // are passed so the error shows each spelling.
        2 -> smokeInHome = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "smokeInHome", "smokeInhome", reader)
        3 -> pets = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pets", "pets",
            reader)
        4 -> dogs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dogs", "dogs",
            reader)
        5 -> cats = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cats", "cats",
            reader)
        6 -> dogsNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dogsNum",
            "dogsNum", reader)
        7 -> catsNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("catsNum",
            "catsNum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eight fields are required, so an object missing even one key, for example `catsNum` when
    // `cats` is false, throws `missingProperty` instead of using a default.
    return EnvironmentalConditionsInfo(
        smoke = smoke ?: throw Util.missingProperty("smoke", "smoke", reader),
        smoker = smoker ?: throw Util.missingProperty("smoker", "smoker", reader),
        smokeInHome = smokeInHome ?: throw Util.missingProperty("smokeInHome", "smokeInhome",
            reader),
        pets = pets ?: throw Util.missingProperty("pets", "pets", reader),
        dogs = dogs ?: throw Util.missingProperty("dogs", "dogs", reader),
        cats = cats ?: throw Util.missingProperty("cats", "cats", reader),
        dogsNum = dogsNum ?: throw Util.missingProperty("dogsNum", "dogsNum", reader),
        catsNum = catsNum ?: throw Util.missingProperty("catsNum", "catsNum", reader)
    )
  }

  /**
   * A null value is rejected here. Writing a nullable instance needs the `nullSafe()` wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: EnvironmentalConditionsInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("smoke")
    booleanAdapter.toJson(writer, value_.smoke)
    writer.name("smoker")
    stringAdapter.toJson(writer, value_.smoker)
    // This writes the JSON spelling `smokeInhome`, matching what `fromJson` expects, so output
    // from this method can be read back by the same adapter.
    writer.name("smokeInhome")
    booleanAdapter.toJson(writer, value_.smokeInHome)
    writer.name("pets")
    booleanAdapter.toJson(writer, value_.pets)
    writer.name("dogs")
    booleanAdapter.toJson(writer, value_.dogs)
    writer.name("cats")
    booleanAdapter.toJson(writer, value_.cats)
    writer.name("dogsNum")
    intAdapter.toJson(writer, value_.dogsNum)
    writer.name("catsNum")
    intAdapter.toJson(writer, value_.catsNum)
    writer.endObject()
  }
}
