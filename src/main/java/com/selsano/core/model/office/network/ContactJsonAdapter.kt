/*
 * Reads and writes a Contact as a JSON object with Moshi, one key per property. fromJson goes
 * through the object's keys, matches each against the options table by index and passes the value
 * to one of four delegate adapters that several fields share. toJson writes every key in a fixed
 * order through the same delegates. The keys id, name, type and group must be present and
 * non-null, while any other key may be missing or null and then ends up null.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class ContactJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Contact>() {
  /**
   * The order here must match the when branches in fromJson, because selectName returns the
   * position of the matched key, so inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "group",
      "gender", "birthday", "designation", "avatarUrl", "relation", "role", "isPrimaryContact",
      "isEmergencyContact", "phoneNumber", "chatRoomId", "unicomThreadId", "mobileAppNotSetUp")

  /**
   * Shared by id, name, type and group; the last argument labels the field in Moshi's lookup error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gender")

  /**
   * Moshi has no built-in LocalDate adapter, so the Moshi passed in must supply one or creating
   * this adapter fails.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "birthday")

  /**
   * javaObjectType asks for the boxed Boolean so a JSON null can be read and written; the three
   * flag fields share this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPrimaryContact")

  /**
   * The capacity 29 is the exact length of the built text: 21 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Contact").append(')')
    }

  override fun fromJson(reader: JsonReader): Contact {
    // Every local starts null, so after the loop an optional field is null whether its key was
    // absent or held a JSON null; the two cases are not told apart.
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var group: String? = null
    var gender: String? = null
    var birthday: LocalDate? = null
    var designation: String? = null
    var avatarUrl: String? = null
    var relation: String? = null
    var role: String? = null
    var isPrimaryContact: Boolean? = null
    var isEmergencyContact: Boolean? = null
    var phoneNumber: String? = null
    var chatRoomId: String? = null
    var unicomThreadId: String? = null
    var mobileAppNotSetUp: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once with a JsonDataException naming the
        // field and path, before the rest of the object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group",
            reader)
        4 -> gender = nullableStringAdapter.fromJson(reader)
        5 -> birthday = nullableLocalDateAdapter.fromJson(reader)
        6 -> designation = nullableStringAdapter.fromJson(reader)
        7 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        8 -> relation = nullableStringAdapter.fromJson(reader)
        9 -> role = nullableStringAdapter.fromJson(reader)
        10 -> isPrimaryContact = nullableBooleanAdapter.fromJson(reader)
        11 -> isEmergencyContact = nullableBooleanAdapter.fromJson(reader)
        12 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        13 -> chatRoomId = nullableStringAdapter.fromJson(reader)
        14 -> unicomThreadId = nullableStringAdapter.fromJson(reader)
        15 -> mobileAppNotSetUp = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so the name and its whole value,
          // nested or not, are skipped; for example "extra":{"a":1} is dropped and reading goes
          // on.
          reader.skipValue()
        }
      }
    }
    // Required keys are checked only after the closing brace, so {"id":"7","name":"A","type":"t"}
    // is read to the end and then fails with a missing-property error for group.
    reader.endObject()
    return Contact(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        group = group ?: throw Util.missingProperty("group", "group", reader),
        gender = gender,
        birthday = birthday,
        designation = designation,
        avatarUrl = avatarUrl,
        relation = relation,
        role = role,
        isPrimaryContact = isPrimaryContact,
        isEmergencyContact = isEmergencyContact,
        phoneNumber = phoneNumber,
        chatRoomId = chatRoomId,
        unicomThreadId = unicomThreadId,
        mobileAppNotSetUp = mobileAppNotSetUp
    )
  }

  /**
   * Writes all sixteen keys in options order, optional ones included; whether a key with a null
   * value appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Contact?) {
    // A null Contact is rejected, so callers that must emit null wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("group")
    stringAdapter.toJson(writer, value_.group)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("birthday")
    nullableLocalDateAdapter.toJson(writer, value_.birthday)
    writer.name("designation")
    nullableStringAdapter.toJson(writer, value_.designation)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("relation")
    nullableStringAdapter.toJson(writer, value_.relation)
    writer.name("role")
    nullableStringAdapter.toJson(writer, value_.role)
    writer.name("isPrimaryContact")
    nullableBooleanAdapter.toJson(writer, value_.isPrimaryContact)
    writer.name("isEmergencyContact")
    nullableBooleanAdapter.toJson(writer, value_.isEmergencyContact)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("chatRoomId")
    nullableStringAdapter.toJson(writer, value_.chatRoomId)
    writer.name("unicomThreadId")
    nullableStringAdapter.toJson(writer, value_.unicomThreadId)
    writer.name("mobileAppNotSetUp")
    nullableBooleanAdapter.toJson(writer, value_.mobileAppNotSetUp)
    writer.endObject()
  }
}
