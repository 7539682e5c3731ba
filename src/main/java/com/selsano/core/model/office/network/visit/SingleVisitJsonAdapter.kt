/*
 * Converts SingleVisit objects to and from JSON objects through Moshi's streaming JsonReader and
 * JsonWriter. The constructor asks the supplied Moshi for one delegate adapter per distinct field
 * type, and every read and write of a nested value goes through those delegates. fromJson collects
 * each recognised key into a local nullable variable, then builds the SingleVisit after the object
 * closes, failing if a required field never appeared. toJson writes all fourteen properties in a
 * fixed order, whatever their values.
 */
package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleVisitJsonAdapter(moshi: Moshi) : JsonAdapter<SingleVisit>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the
   * branch numbers in fromJson; for example, "status" is at position 8 and lands in branch 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("approvedTime", "billing",
      "caregiver", "client", "id", "isEditable", "repeat", "scheduledTime", "status", "visitType",
      "visitTypeId", "address", "isAdvertised", "appliedCount")

  private val nullableApprovedVisitTimeAdapter: JsonAdapter<ApprovedVisitTime?> =
      moshi.adapter(ApprovedVisitTime::class.java, emptySet(), "approvedTime")

  /**
   * billing is non-nullable, so an explicit JSON null for it is rejected in fromJson rather than
   * stored.
   */
  private val billingAdapter: JsonAdapter<Billing> = moshi.adapter(Billing::class.java, emptySet(),
      "billing")

  private val nullableVisitCaregiverAdapter: JsonAdapter<VisitCaregiver?> =
      moshi.adapter(VisitCaregiver::class.java, emptySet(), "caregiver")

  private val visitClientAdapter: JsonAdapter<VisitClient> =
      moshi.adapter(VisitClient::class.java, emptySet(), "client")

  /**
   * One String adapter is shared by id, status, visitType and visitTypeId, because Moshi adapters
   * hold no per-field state.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The primitive boolean type is used for the required isEditable, while isAdvertised below uses
   * the boxed type so that it can hold null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEditable")

  private val nullableRepeatBehaviorAdapter: JsonAdapter<RepeatBehavior?> =
      moshi.adapter(RepeatBehavior::class.java, emptySet(), "repeat")

  private val visitTimeAdapter: JsonAdapter<VisitTime> = moshi.adapter(VisitTime::class.java,
      emptySet(), "scheduledTime")

  private val nullableAddressAdapter: JsonAdapter<Address?> =
      moshi.adapter(Address::class.java, emptySet(), "address")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdvertised")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "appliedCount")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SingleVisit").append(')') }

  /**
   * Every local starts as null, so after the loop a null means the key was absent. The required
   * fields were already guarded against explicit nulls inside the loop. A repeated key simply
   * overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): SingleVisit {
    var approvedTime: ApprovedVisitTime? = null
    var billing: Billing? = null
    var caregiver: VisitCaregiver? = null
    var client: VisitClient? = null
    var id: String? = null
    var isEditable: Boolean? = null
    var repeat: RepeatBehavior? = null
    var scheduledTime: VisitTime? = null
    var status: String? = null
    var visitType: String? = null
    var visitTypeId: String? = null
    var address: Address? = null
    var isAdvertised: Boolean? = null
    var appliedCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against the prepared options and returns its index, or -1
      // when the key is not in the list.
      when (reader.selectName(options)) {
        0 -> approvedTime = nullableApprovedVisitTimeAdapter.fromJson(reader)
        1 -> {
          // This throws as soon as a required key carries an explicit JSON null, naming the JSON
          // path. That is a different error from the one raised later when the key is missing
          // altogether.
          billing = billingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billing",
              "billing", reader)
        }
        2 -> caregiver = nullableVisitCaregiverAdapter.fromJson(reader)
        3 -> {
          client = visitClientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client",
              "client", reader)
        }
        4 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        5 -> {
          isEditable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEditable",
              "isEditable", reader)
        }
        6 -> repeat = nullableRepeatBehaviorAdapter.fromJson(reader)
        7 -> {
          scheduledTime = visitTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduledTime",
              "scheduledTime", reader)
        }
        8 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        9 -> {
          visitType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitType",
              "visitType", reader)
        }
        10 -> {
          visitTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitTypeId",
              "visitTypeId", reader)
        }
        11 -> address = nullableAddressAdapter.fromJson(reader)
        12 -> isAdvertised = nullableBooleanAdapter.fromJson(reader)
        13 -> appliedCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nullable properties such as caregiver, repeat and address pass through as null when absent.
    // Each required property throws missingProperty instead. An object without "billing", for
    // example, fails here after the whole object has been read.
    return SingleVisit(
        approvedTime = approvedTime,
        billing = billing ?: throw Util.missingProperty("billing", "billing", reader),
        caregiver = caregiver,
        client = client ?: throw Util.missingProperty("client", "client", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isEditable = isEditable ?: throw Util.missingProperty("isEditable", "isEditable", reader),
        repeat = repeat,
        scheduledTime = scheduledTime ?: throw Util.missingProperty("scheduledTime",
            "scheduledTime", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        visitType = visitType ?: throw Util.missingProperty("visitType", "visitType", reader),
        visitTypeId = visitTypeId ?: throw Util.missingProperty("visitTypeId", "visitTypeId",
            reader),
        address = address,
        isAdvertised = isAdvertised,
        appliedCount = appliedCount
    )
  }

  /**
   * A null SingleVisit is refused outright. Callers that need to write null must wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SingleVisit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as the options list. Nullable properties are handed
    // to their adapters even when null, so the writer emits a JSON null value for them.
    writer.beginObject()
    writer.name("approvedTime")
    nullableApprovedVisitTimeAdapter.toJson(writer, value_.approvedTime)
    writer.name("billing")
    billingAdapter.toJson(writer, value_.billing)
    writer.name("caregiver")
    nullableVisitCaregiverAdapter.toJson(writer, value_.caregiver)
    writer.name("client")
    visitClientAdapter.toJson(writer, value_.client)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isEditable")
    booleanAdapter.toJson(writer, value_.isEditable)
    writer.name("repeat")
    nullableRepeatBehaviorAdapter.toJson(writer, value_.repeat)
    writer.name("scheduledTime")
    visitTimeAdapter.toJson(writer, value_.scheduledTime)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("visitType")
    stringAdapter.toJson(writer, value_.visitType)
    writer.name("visitTypeId")
    stringAdapter.toJson(writer, value_.visitTypeId)
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value_.address)
    writer.name("isAdvertised")
    nullableBooleanAdapter.toJson(writer, value_.isAdvertised)
    writer.name("appliedCount")
    nullableIntAdapter.toJson(writer, value_.appliedCount)
    writer.endObject()
  }

}
