/*
 * Converts MedicationOption to and from a JSON object with Moshi, sending each of the eight fields
 * through one of two delegate adapters fetched from the Moshi instance at construction. Reading
 * matches each key against a fixed name table, keeps each value in a local, skips unknown keys,
 * and builds the object after the closing brace, so no key is required. Writing emits all eight
 * keys in the same fixed order as the table.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.OffsetDateTime

class MedicationOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MedicationOption>() {
  /**
   * Indexes must line up with the when branches in fromJson: 0 is route and 7 is dateStop, so
   * reordering only this list would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("route", "strength",
      "activeIngredient", "name", "frequency", "reason", "dateStart", "dateStop")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "route")

  /**
   * Needs an OffsetDateTime adapter registered with the Moshi instance, since Moshi has no
   * built-in adapter for this type.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "dateStart")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MedicationOption").append(')') }

  override fun fromJson(reader: JsonReader): MedicationOption {
    // Every local starts null, so an absent key and an explicit JSON null both give a null field.
    var route: String? = null
    var strength: String? = null
    var activeIngredient: String? = null
    var name: String? = null
    var frequency: String? = null
    var reason: String? = null
    var dateStart: OffsetDateTime? = null
    var dateStop: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value here, so the last occurrence wins.
        0 -> route = nullableStringAdapter.fromJson(reader)
        1 -> strength = nullableStringAdapter.fromJson(reader)
        2 -> activeIngredient = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> frequency = nullableStringAdapter.fromJson(reader)
        5 -> reason = nullableStringAdapter.fromJson(reader)
        6 -> dateStart = nullableOffsetDateTimeAdapter.fromJson(reader)
        7 -> dateStop = nullableOffsetDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MedicationOption(
        route = route,
        strength = strength,
        activeIngredient = activeIngredient,
        name = name,
        frequency = frequency,
        reason = reason,
        dateStart = dateStart,
        dateStop = dateStop
    )
  }

  override fun toJson(writer: JsonWriter, value_: MedicationOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("route")
    nullableStringAdapter.toJson(writer, value_.route)
    writer.name("strength")
    nullableStringAdapter.toJson(writer, value_.strength)
    writer.name("activeIngredient")
    nullableStringAdapter.toJson(writer, value_.activeIngredient)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("frequency")
    nullableStringAdapter.toJson(writer, value_.frequency)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("dateStart")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.dateStart)
    writer.name("dateStop")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.dateStop)
    writer.endObject()
  }
}
