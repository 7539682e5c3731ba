/*
 * Reads and writes UserConfiguration as a JSON object with nine keys through Moshi. fromJson
 * gathers each key into a nullable local, then builds the object once the JSON object ends;
 * userId, hasResetPassword, firstName, lastName, email and fullName are required, while
 * proxyUserId, primaryGeoId and externalId may be absent or null. Unknown keys are skipped, and a
 * repeated key keeps its last value. toJson writes all nine keys in the same order as the reader's
 * name list, using the JSON name hasResetPassword for shouldResetPassword.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserConfiguration>() {
  /**
   * Position in this list is the case number selectName returns below, e.g. hasResetPassword is
   * index 3; inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "proxyUserId",
      "primaryGeoId", "hasResetPassword", "firstName", "lastName", "email", "fullName",
      "externalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Kept apart from stringAdapter because it accepts JSON null, so the three optional fields never
   * throw on null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "proxyUserId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "shouldResetPassword")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserConfiguration").append(')') }

  override fun fromJson(reader: JsonReader): UserConfiguration {
    var userId: String? = null
    var proxyUserId: String? = null
    var primaryGeoId: String? = null
    var shouldResetPassword: Boolean? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var fullName: String? = null
    var externalId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
        }
        1 -> {
          proxyUserId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          primaryGeoId = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // Errors name both the property and its JSON key, since they differ for this field only.
          shouldResetPassword = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldResetPassword",
              "hasResetPassword", reader)
        }
        4 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
        }
        5 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
              "lastName", reader)
        }
        6 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        7 -> {
          fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
              "fullName", reader)
        }
        8 -> {
          externalId = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be consumed before its value; skipValue then drops the whole value,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in declaration order, so a payload missing both userId and email
    // reports userId; optional fields never seen stay null.
    return UserConfiguration(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        proxyUserId = proxyUserId,
        primaryGeoId = primaryGeoId,
        shouldResetPassword = shouldResetPassword ?: throw Util.missingProperty("shouldResetPassword",
            "hasResetPassword", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
        externalId = externalId
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("proxyUserId")
    // Optional fields go through the nullable adapter, so a null property is passed to the writer
    // instead of throwing.
    nullableStringAdapter.toJson(writer, value_.proxyUserId)
    writer.name("primaryGeoId")
    nullableStringAdapter.toJson(writer, value_.primaryGeoId)
    writer.name("hasResetPassword")
    booleanAdapter.toJson(writer, value_.shouldResetPassword)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("externalId")
    nullableStringAdapter.toJson(writer, value_.externalId)
    writer.endObject()
  }
}
