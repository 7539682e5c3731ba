/*
 * Reads and writes Status as a JSON object with six fixed names. fromJson walks the object once,
 * matching each name against the options table and decoding its value with the boolean or
 * percentages adapter into a nullable local. It builds Status only after every field has been
 * seen. toJson writes the same six names in declaration order through the same adapters.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Status>() {
  /**
   * fromJson's when-branches 0 to 5 depend on the index order here. Reordering these names without
   * also changing the branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appliedToVisit",
      "availabilityPercentages", "partOfCareTeam", "suggested", "isShortListed", "declinedVisit")

  /**
   * One boolean adapter serves all five flag fields, for both reading and writing.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "appliedToVisit")

  private val availabilityPercentagesAdapter: JsonAdapter<AvailabilityPercentages> =
      moshi.adapter(AvailabilityPercentages::class.java, emptySet(), "availabilityPercentages")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Status").append(')') }

  override fun fromJson(reader: JsonReader): Status {
    // A local that is still null after the loop means its name never appeared, which ends in
    // missingProperty. An explicit JSON null fails earlier, through unexpectedNull.
    var appliedToVisit: Boolean? = null
    var availabilityPercentages: AvailabilityPercentages? = null
    var partOfCareTeam: Boolean? = null
    var suggested: Boolean? = null
    var isShortListed: Boolean? = null
    var declinedVisit: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for an unknown name. A repeated name
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> appliedToVisit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appliedToVisit",
            "appliedToVisit", reader)

        1 -> availabilityPercentages = availabilityPercentagesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("availabilityPercentages", "availabilityPercentages", reader)

        2 -> partOfCareTeam = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partOfCareTeam", "partOfCareTeam", reader)
        3 -> suggested = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suggested", "suggested", reader)
        4 -> isShortListed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShortListed", "isShortListed", reader)
        5 -> declinedVisit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("declinedVisit", "declinedVisit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips the whole value, including any nested object or array, so an unknown
          // field such as {"extra":[1,2]} is ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Status(
        appliedToVisit = appliedToVisit ?: throw Util.missingProperty("appliedToVisit",
            "appliedToVisit", reader),
        availabilityPercentages = availabilityPercentages ?: throw
            Util.missingProperty("availabilityPercentages", "availabilityPercentages", reader),
        partOfCareTeam = partOfCareTeam ?: throw Util.missingProperty("partOfCareTeam",
            "partOfCareTeam", reader),
        suggested = suggested ?: throw Util.missingProperty("suggested", "suggested", reader),
        isShortListed = isShortListed ?: throw Util.missingProperty("isShortListed",
            "isShortListed", reader),
        declinedVisit = declinedVisit ?: throw Util.missingProperty("declinedVisit",
            "declinedVisit", reader)
    )
  }

  /**
   * A null value is rejected here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Status?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appliedToVisit")
    booleanAdapter.toJson(writer, value_.appliedToVisit)
    writer.name("availabilityPercentages")
    availabilityPercentagesAdapter.toJson(writer, value_.availabilityPercentages)
    writer.name("partOfCareTeam")
    booleanAdapter.toJson(writer, value_.partOfCareTeam)
    writer.name("suggested")
    booleanAdapter.toJson(writer, value_.suggested)
    writer.name("isShortListed")
    booleanAdapter.toJson(writer, value_.isShortListed)
    writer.name("declinedVisit")
    booleanAdapter.toJson(writer, value_.declinedVisit)
    writer.endObject()
  }
}
