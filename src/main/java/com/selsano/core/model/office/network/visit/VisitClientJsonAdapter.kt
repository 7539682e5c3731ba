/*
 * Converts VisitClient to and from a JSON object using Moshi's streaming reader and writer. The
 * constructor asks the given Moshi for one delegate adapter per value type. fromJson matches each
 * key against the options table by index, hands the value to the matching delegate, and builds the
 * object once the closing brace is read. toJson writes every property under its JSON name in a
 * fixed order. Only profileId, read from key id, must be present and non-null; every other field
 * may be absent.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class VisitClientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VisitClient>() {
  /**
   * Each name's position here is its case number in fromJson's when, so reordering or inserting a
   * name without updating those cases sends values into the wrong fields; position 6 is id, which
   * feeds profileId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "age",
      "birthday", "gender", "geoName", "id", "avatarUrl", "addresses", "careTeam", "phoneNumber")

  /**
   * One delegate serves all six nullable String properties; the last argument is only the property
   * name Moshi reports in errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * Int::class.javaObjectType asks for the boxed Integer type, so a JSON null can come back as
   * null instead of failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "age")

  /**
   * Moshi has no built-in LocalDate adapter, so the Moshi passed in must have one registered or
   * this lookup fails during construction.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "birthday")

  /**
   * Same String type as nullableStringAdapter but declared non-null; a JSON null still comes back
   * as null and is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "profileId")

  /**
   * Types.newParameterizedType builds List<Address>, so Moshi supplies a collection adapter that
   * reads each element with Address's own adapter.
   */
  private val nullableListOfAddressAdapter: JsonAdapter<List<Address>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Address::class.java), emptySet(),
      "addresses")

  private val nullableListOfVisitCaregiverAdapter: JsonAdapter<List<VisitCaregiver>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VisitCaregiver::class.java),
      emptySet(), "careTeam")

  override fun toString(): String = "GeneratedJsonAdapter(VisitClient)"

  /**
   * Every field starts null, so a key absent from the JSON stays null, and a repeated key
   * overwrites the earlier value; {"id":"p1","age":40} yields profileId p1, age 40 and all else
   * null.
   */
  override fun fromJson(reader: JsonReader): VisitClient {
    var firstName: String? = null
    var lastName: String? = null
    var age: Int? = null
    var birthday: LocalDate? = null
    var gender: String? = null
    var geoName: String? = null
    var profileId: String? = null
    var avatarUrl: String? = null
    var addresses: List<Address>? = null
    var careTeam: List<VisitCaregiver>? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the options index of the next name, or -1 when the name is not in the
      // table.
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> lastName = nullableStringAdapter.fromJson(reader)
        2 -> age = nullableIntAdapter.fromJson(reader)
        3 -> birthday = nullableLocalDateAdapter.fromJson(reader)
        4 -> gender = nullableStringAdapter.fromJson(reader)
        5 -> geoName = nullableStringAdapter.fromJson(reader)
        // An explicit "id": null fails here at once, with an error naming both profileId and id.
        6 -> profileId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("profileId", "id", reader)

        7 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        8 -> addresses = nullableListOfAddressAdapter.fromJson(reader)
        9 -> careTeam = nullableListOfVisitCaregiverAdapter.fromJson(reader)
        10 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched key and skipValue its whole value, nested objects or
          // arrays included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VisitClient(
        firstName = firstName,
        lastName = lastName,
        age = age,
        birthday = birthday,
        gender = gender,
        geoName = geoName,
        profileId = profileId ?: throw Util.missingProperty("profileId", "id", reader),
        avatarUrl = avatarUrl,
        addresses = addresses,
        careTeam = careTeam,
        phoneNumber = phoneNumber
    )
  }

  /**
   * Null input is refused rather than written as JSON null; callers needing null output use the
   * nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: VisitClient?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("age")
    nullableIntAdapter.toJson(writer, value.age)
    writer.name("birthday")
    nullableLocalDateAdapter.toJson(writer, value.birthday)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value.gender)
    writer.name("geoName")
    nullableStringAdapter.toJson(writer, value.geoName)
    // profileId goes out under the key id, matching fromJson, so a write followed by a read keeps
    // the value.
    writer.name("id")
    stringAdapter.toJson(writer, value.profileId)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("addresses")
    nullableListOfAddressAdapter.toJson(writer, value.addresses)
    writer.name("careTeam")
    nullableListOfVisitCaregiverAdapter.toJson(writer, value.careTeam)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }
}
