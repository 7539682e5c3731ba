/*
 * Converts NetworkAdmin to and from a JSON object with ten keys. fromJson walks the object once,
 * matches each key by its index in options and keeps values in local variables. It builds the
 * admin only after endObject. toJson writes the same keys in the same order. Required fields go
 * through stringAdapter and optional ones through nullableStringAdapter.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NetworkAdminJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkAdmin>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profileId", "userId",
      "firstName", "lastName", "status", "gid", "geoName", "timezone", "avatarUrl", "phoneNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "profileId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NetworkAdmin").append(')') }

  /**
   * The three non-null fields are checked twice. An explicit JSON null throws unexpectedNull
   * inside the loop, and a missing key throws missingProperty at construction. So
   * {"profileId":"p","userId":"u"} fails on timezone.
   */
  public override fun fromJson(reader: JsonReader): NetworkAdmin {
    var profileId: String? = null
    var userId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var status: String? = null
    var geoId: String? = null
    var geoName: String? = null
    var timezone: String? = null
    var avatarUrl: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    // A duplicated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> profileId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("profileId", "profileId", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        // Optional fields treat a JSON null and a missing key alike and leave the variable null.
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        4 -> status = nullableStringAdapter.fromJson(reader)
        5 -> geoId = nullableStringAdapter.fromJson(reader)
        6 -> geoName = nullableStringAdapter.fromJson(reader)
        7 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
            "timezone", reader)
        8 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        9 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkAdmin(
        profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        firstName = firstName,
        lastName = lastName,
        status = status,
        geoId = geoId,
        geoName = geoName,
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        avatarUrl = avatarUrl,
        phoneNumber = phoneNumber
    )
  }

  /**
   * Every property is written in the same key order as options, with geoId under "gid", so
   * fromJson can read the output back.
   */
  public override fun toJson(writer: JsonWriter, value_: NetworkAdmin?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profileId")
    stringAdapter.toJson(writer, value_.profileId)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("gid")
    nullableStringAdapter.toJson(writer, value_.geoId)
    writer.name("geoName")
    nullableStringAdapter.toJson(writer, value_.geoName)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
