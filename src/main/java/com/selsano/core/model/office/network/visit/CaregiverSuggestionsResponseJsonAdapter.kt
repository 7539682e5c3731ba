/*
 * Converts CaregiverSuggestionsResponse objects to and from JSON objects with Moshi. Reading
 * matches each incoming key against one fixed name table and sends its value to a delegate
 * adapter, which is built once per type from the Moshi instance. The value is held in a local
 * until the object closes, and then the response is built. cgid, status, visitPreferences and
 * visitRequirements must be present and non-null. The other fields default to null, and unknown
 * keys are skipped. Writing emits all sixteen keys in the same order as the name table.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST",
)
class CaregiverSuggestionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CaregiverSuggestionsResponse>() {

  /**
   * Each name's position is the index selectName returns, so the numbered branches in fromJson
   * depend on this exact order; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatarUrl", "cgid", "designation", "firstName", "gender", "lastName", "newTotalHoursThisWeek", "newTotalOvertimeHoursThisWeek", "availabilityNotes", "status", "visitPreferences", "visitRequirements", "weeklyAvailabilityReport", "weeklyOvertimeReport", "distance", "ovmNotes")

  /**
   * Reused for all six nullable string fields, not only avatarUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarUrl")

  /**
   * Typed non-null, yet fromJson can still return null for a JSON null, which the cgid branch
   * turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cgid")

  /**
   * javaObjectType asks for the boxed Double so a JSON null comes back as null; both weekly hour
   * totals share this adapter.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "newTotalHoursThisWeek")

  private val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java, emptySet(),
      "status")

  /**
   * Serves both visitPreferences and visitRequirements, since both are List<VisitPreference>.
   */
  private val listOfVisitPreferenceAdapter: JsonAdapter<List<VisitPreference>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VisitPreference::class.java),
      emptySet(), "visitPreferences")

  /**
   * Declared nullable, so a JSON null here yields a null list instead of failing.
   */
  private val nullableListOfAvailabilityReportWeekAdapter:
      JsonAdapter<List<AvailabilityReportWeek>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AvailabilityReportWeek::class.java),
      emptySet(), "weeklyAvailabilityReport")

  private val nullableListOfSuggestionsOvertimeReportWeekAdapter:
      JsonAdapter<List<SuggestionsOvertimeReportWeek>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SuggestionsOvertimeReportWeek::class.java), emptySet(), "weeklyOvertimeReport")

  private val nullableCaregiverSuggestionDistanceAdapter:
      JsonAdapter<CaregiverSuggestionDistance?> = moshi.adapter(CaregiverSuggestionDistance::class.java,
      emptySet(), "distance")

  private val nullableOvmNotesAdapter: JsonAdapter<OvmNotes?> = moshi.adapter(OvmNotes::class.java,
      emptySet(), "ovmNotes")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CaregiverSuggestionsResponse").append(')') }

  /**
   * Every field starts as null so an absent key can be told apart after the loop; for example,
   * {"cgid":"a","status":…,"visitRequirements":[]} fails at the end as missing visitPreferences.
   */
  override fun fromJson(reader: JsonReader): CaregiverSuggestionsResponse {
    var avatarUrl: String? = null
    var cgid: String? = null
    var designation: String? = null
    var firstName: String? = null
    var gender: String? = null
    var lastName: String? = null
    var newTotalHoursThisWeek: Double? = null
    var newTotalOvertimeHoursThisWeek: Double? = null
    var availabilityNotes: String? = null
    var status: Status? = null
    var visitPreferences: List<VisitPreference>? = null
    var visitRequirements: List<VisitPreference>? = null
    var weeklyAvailabilityReport: List<AvailabilityReportWeek>? = null
    var weeklyOvertimeReport: List<SuggestionsOvertimeReportWeek>? = null
    var distance: CaregiverSuggestionDistance? = null
    var ovmNotes: OvmNotes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys map to -1; a repeated key simply overwrites its local, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        // A JSON null for cgid fails right here with unexpectedNull, whereas an absent cgid fails
        // only after the loop with missingProperty.
        1 -> cgid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cgid", "cgid",
            reader)
        2 -> designation = nullableStringAdapter.fromJson(reader)
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> gender = nullableStringAdapter.fromJson(reader)
        5 -> lastName = nullableStringAdapter.fromJson(reader)
        6 -> newTotalHoursThisWeek = nullableDoubleAdapter.fromJson(reader)
        7 -> newTotalOvertimeHoursThisWeek = nullableDoubleAdapter.fromJson(reader)
        8 -> availabilityNotes = nullableStringAdapter.fromJson(reader)
        // Same immediate null check as cgid; status has no default.
        9 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        10 -> visitPreferences = listOfVisitPreferenceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("visitPreferences", "visitPreferences", reader)
        11 -> visitRequirements = listOfVisitPreferenceAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("visitRequirements", "visitRequirements", reader)
        // The nullable lists, distance and ovmNotes accept null or absence alike and stay null.
        12 -> weeklyAvailabilityReport = nullableListOfAvailabilityReportWeekAdapter.fromJson(reader)
        13 -> weeklyOvertimeReport = nullableListOfSuggestionsOvertimeReportWeekAdapter.fromJson(reader)
        14 -> distance = nullableCaregiverSuggestionDistanceAdapter.fromJson(reader)
        15 -> ovmNotes = nullableOvmNotesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left after this object, even when a required
    // check below then throws.
    reader.endObject()
    // Required fields are checked in argument order, cgid, status, visitPreferences, then
    // visitRequirements, so only the first missing one is reported.
    return CaregiverSuggestionsResponse(
        avatarUrl = avatarUrl,
        cgid = cgid ?: throw Util.missingProperty("cgid", "cgid", reader),
        designation = designation,
        firstName = firstName,
        gender = gender,
        lastName = lastName,
        newTotalHoursThisWeek = newTotalHoursThisWeek,
        newTotalOvertimeHoursThisWeek = newTotalOvertimeHoursThisWeek,
        availabilityNotes = availabilityNotes,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        visitPreferences = visitPreferences ?: throw Util.missingProperty("visitPreferences",
            "visitPreferences", reader),
        visitRequirements = visitRequirements ?: throw Util.missingProperty("visitRequirements",
            "visitRequirements", reader),
        weeklyAvailabilityReport = weeklyAvailabilityReport,
        weeklyOvertimeReport = weeklyOvertimeReport,
        distance = distance,
        ovmNotes = ovmNotes
    )
  }

  /**
   * A null value is rejected outright; per the message, callers that need to write null wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CaregiverSuggestionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including those with null values; whether those reach the output as
    // JSON null depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("cgid")
    stringAdapter.toJson(writer, value_.cgid)
    writer.name("designation")
    nullableStringAdapter.toJson(writer, value_.designation)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("newTotalHoursThisWeek")
    nullableDoubleAdapter.toJson(writer, value_.newTotalHoursThisWeek)
    writer.name("newTotalOvertimeHoursThisWeek")
    nullableDoubleAdapter.toJson(writer, value_.newTotalOvertimeHoursThisWeek)
    writer.name("availabilityNotes")
    nullableStringAdapter.toJson(writer, value_.availabilityNotes)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("visitPreferences")
    listOfVisitPreferenceAdapter.toJson(writer, value_.visitPreferences)
    writer.name("visitRequirements")
    listOfVisitPreferenceAdapter.toJson(writer, value_.visitRequirements)
    writer.name("weeklyAvailabilityReport")
    nullableListOfAvailabilityReportWeekAdapter.toJson(writer, value_.weeklyAvailabilityReport)
    writer.name("weeklyOvertimeReport")
    nullableListOfSuggestionsOvertimeReportWeekAdapter.toJson(writer, value_.weeklyOvertimeReport)
    writer.name("distance")
    nullableCaregiverSuggestionDistanceAdapter.toJson(writer, value_.distance)
    writer.name("ovmNotes")
    nullableOvmNotesAdapter.toJson(writer, value_.ovmNotes)
    writer.endObject()
  }
}
