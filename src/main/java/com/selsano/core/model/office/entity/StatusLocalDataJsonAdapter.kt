/*
 * Reads and writes StatusLocalData as a JSON object for Moshi. fromJson matches each key against a
 * fixed option list and stores the value in a nullable local. After the loop it builds the data
 * class, throwing if any of the six fields was null or absent. toJson writes the same six names in
 * a fixed order. Both directions hand the booleans and the nested object to adapters fetched from
 * the Moshi instance when the adapter is built.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusLocalDataJsonAdapter(moshi: Moshi) : JsonAdapter<StatusLocalData>() {
  /**
   * The position of each name here is the case number matched in fromJson, so reordering this list
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partOfCareTeam",
      "appliedToVisit", "suggested", "isShortlisted", "declinedVisit", "availabilityPercentages")

  /**
   * One adapter for primitive boolean serves all five flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "partOfCareTeam")

  /**
   * This is resolved once at construction, so the nested type must be adaptable by this Moshi
   * instance.
   */
  private val availabilityPercentagesLocalDataAdapter: JsonAdapter<AvailabilityPercentagesLocalData>
      = moshi.adapter(AvailabilityPercentagesLocalData::class.java, emptySet(),
      "availabilityPercentages")

  override fun toString(): String = "GeneratedJsonAdapter(StatusLocalData)"

  override fun fromJson(reader: JsonReader): StatusLocalData {
    reader.beginObject()
    // Each local starts null so that a missing key can be told from a present one; all are checked
    // after the loop.
    var partOfCareTeam: Boolean? = null
    var appliedToVisit: Boolean? = null
    var suggested: Boolean? = null
    var isShortlisted: Boolean? = null
    var declinedVisit: Boolean? = null
    var availabilityPercentages: AvailabilityPercentagesLocalData? = null
    // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
    while (reader.hasNext()) {
      // selectName returns the option index for a known key, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws at once instead of being stored; for example,
        // "partOfCareTeam": null fails here and names that field.
        0 -> partOfCareTeam = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("partOfCareTeam", "partOfCareTeam", reader)
        1 -> appliedToVisit = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appliedToVisit", "appliedToVisit", reader)
        2 -> suggested = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("suggested", "suggested", reader)
        3 -> isShortlisted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isShortlisted", "isShortlisted", reader)
        4 -> declinedVisit = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("declinedVisit", "declinedVisit", reader)
        5 -> availabilityPercentages =
            availabilityPercentagesLocalDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availabilityPercentages", "availabilityPercentages", reader)
      }
    }
    reader.endObject()
    // A field never seen in the object throws missingProperty here, only after the whole object
    // has been consumed.
    return StatusLocalData(
        partOfCareTeam = partOfCareTeam ?: throw Util.missingProperty("partOfCareTeam",
            "partOfCareTeam", reader),
        appliedToVisit = appliedToVisit ?: throw Util.missingProperty("appliedToVisit",
            "appliedToVisit", reader),
        suggested = suggested ?: throw Util.missingProperty("suggested", "suggested", reader),
        isShortlisted = isShortlisted ?: throw Util.missingProperty("isShortlisted",
            "isShortlisted", reader),
        declinedVisit = declinedVisit ?: throw Util.missingProperty("declinedVisit",
            "declinedVisit", reader),
        availabilityPercentages = availabilityPercentages ?: throw
            Util.missingProperty("availabilityPercentages", "availabilityPercentages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StatusLocalData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names written match the option list, so each one maps back to its case in fromJson.
    writer.beginObject()
    writer.name("partOfCareTeam")
    booleanAdapter.toJson(writer, value_.partOfCareTeam)
    writer.name("appliedToVisit")
    booleanAdapter.toJson(writer, value_.appliedToVisit)
    writer.name("suggested")
    booleanAdapter.toJson(writer, value_.suggested)
    writer.name("isShortlisted")
    booleanAdapter.toJson(writer, value_.isShortlisted)
    writer.name("declinedVisit")
    booleanAdapter.toJson(writer, value_.declinedVisit)
    writer.name("availabilityPercentages")
    availabilityPercentagesLocalDataAdapter.toJson(writer, value_.availabilityPercentages)
    writer.endObject()
  }
}
