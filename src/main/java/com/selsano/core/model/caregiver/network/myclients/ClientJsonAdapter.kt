/*
 * Converts a JSON object to and from a `Client`, with one `JsonReader.Options` table and one
 * adapter per value type, all built once from the given `Moshi` in the constructor and reused on
 * every call. `fromJson` collects each recognised key into a nullable local, skips unknown keys,
 * and builds the `Client` only after the object is closed. Then it enforces that `clientId` and
 * `isInCareTeam` are present and non-null. `toJson` writes all six keys in a fixed order and
 * refuses a null `Client`.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantValueArgument")
class ClientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Client>() {
  /**
   * The order of these names is the contract with `fromJson`: `selectName` returns the position in
   * this list, so `clientId` is 0 and `careplanInfo` is 5, and reordering here without renumbering
   * the `when` branches would store values in the wrong fields.
   */
  @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
  private val options: JsonReader.Options = JsonReader.Options.of("clientId", "clientNumber",
      "clientFirstName", "clientLastName", "isInCareTeam", "careplanInfo")

  @Suppress("RedundantNullableReturnType")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientId")

  /**
   * One adapter serves `clientNumber`, `clientFirstName` and `clientLastName`, because all three
   * are nullable strings and a JSON null is kept as null.
   */
  @Suppress("RedundantNullableReturnType")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "clientNumber")

  @Suppress("RedundantNullableReturnType")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isInCareTeam")

  @Suppress("RedundantNullableReturnType")
  private val nullableCareplanInfoAdapter: JsonAdapter<CareplanInfo?> =
      moshi.adapter(CareplanInfo::class.java, emptySet(), "careplanInfo")

  /**
   * The capacity 28 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 6 for "Client" and 1 for ")".
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Client").append(')')
  }

  override fun fromJson(reader: JsonReader): Client {
    // Null in these locals means the key has not been read yet. A repeated key overwrites the
    // earlier value, so the last occurrence wins.
    var clientId: String? = null
    var clientNumber: String? = null
    var clientFirstName: String? = null
    var clientLastName: String? = null
    var isInCareTeam: Boolean? = null
    var careplanInfo: CareplanInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for `clientId` fails here with `unexpectedNull`. This is a different error
        // from the key being absent, which is caught later by `missingProperty`.
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "clientId", reader)
        1 -> clientNumber = nullableStringAdapter.fromJson(reader)
        2 -> clientFirstName = nullableStringAdapter.fromJson(reader)
        3 -> clientLastName = nullableStringAdapter.fromJson(reader)
        4 -> isInCareTeam = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isInCareTeam", "isInCareTeam", reader)
        5 -> careplanInfo = nullableCareplanInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // `endObject` must run only after `hasNext` returns false, so every member, unknown ones
    // included, has already been consumed.
    reader.endObject()
    // Required fields are checked only at this point. For example, `{"isInCareTeam":true}` reads
    // cleanly but then throws `missingProperty` for `clientId`, while the three name fields and
    // `careplanInfo` simply stay null.
    return Client(
        clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
        clientNumber = clientNumber,
        clientFirstName = clientFirstName,
        clientLastName = clientLastName,
        isInCareTeam = isInCareTeam ?: throw Util.missingProperty("isInCareTeam", "isInCareTeam",
            reader),
        careplanInfo = careplanInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: Client?) {
    // The adapter itself does not accept null. Callers that need to write a null `Client` must use
    // the `nullSafe()` wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the same order as the `options` list. Whether a null nullable
    // field keeps its key in the output depends on the writer's `serializeNulls` setting.
    writer.beginObject()
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("clientNumber")
    nullableStringAdapter.toJson(writer, value_.clientNumber)
    writer.name("clientFirstName")
    nullableStringAdapter.toJson(writer, value_.clientFirstName)
    writer.name("clientLastName")
    nullableStringAdapter.toJson(writer, value_.clientLastName)
    writer.name("isInCareTeam")
    booleanAdapter.toJson(writer, value_.isInCareTeam)
    writer.name("careplanInfo")
    nullableCareplanInfoAdapter.toJson(writer, value_.careplanInfo)
    writer.endObject()
  }
}
