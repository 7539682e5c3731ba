/*
 * Turns a JSON object into a SingleVisit and back with Moshi. The constructor asks the Moshi
 * instance for one adapter per distinct field type, and fromJson and toJson hand each field's
 * value to those adapters. fromJson matches each key against options by index and keeps the value
 * in a local nullable variable. It skips unknown keys, and only after the closing brace does it
 * check the eight required fields before building the object. toJson writes all nineteen fields in
 * a fixed order, so options, the when indices and the write order must stay aligned.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.selsano.core.model.office.network.visit.Address
import com.selsano.core.model.office.network.visit.ApprovedVisitTime
import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.office.network.visit.VisitClient
import com.selsano.core.model.office.network.visit.VisitTime
import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SingleVisitJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleVisit>() {
  /**
   * selectName returns the position of a name in this list, so the order here must match the
   * branch numbers 0 to 18 in fromJson; inserting a name in the middle shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("approvedTime",
      "billing", "caregiver", "client", "id", "isEditable", "repeat", "scheduledTime", "status",
      "visitType", "visitTypeId", "address", "isAdvertised", "appliedCount", "editReason",
      "canBeRestored", "cancellationReason", "completedTasksCount", "totalTasksCount")

  /**
   * Each adapter is fetched once at construction and reused for every call; the last argument
   * labels the property in Moshi's lookup errors. Adapters typed with a nullable result serve the
   * properties that may be absent or null.
   */
  private val nullableApprovedVisitTimeAdapter: JsonAdapter<ApprovedVisitTime?> =
      moshi.adapter(ApprovedVisitTime::class.java, emptySet(), "approvedTime")

  private val billingAdapter: JsonAdapter<Billing> = moshi.adapter(Billing::class.java, emptySet(),
      "billing")

  private val nullableVisitCaregiverAdapter: JsonAdapter<VisitCaregiver?> =
      moshi.adapter(VisitCaregiver::class.java, emptySet(), "caregiver")

  private val visitClientAdapter: JsonAdapter<VisitClient> = moshi.adapter(VisitClient::class.java,
      emptySet(), "client")

  /**
   * Shared by the four string properties id, status, visitType and visitTypeId, although it is
   * labelled with the first of them only.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Boolean::class.java is the primitive boolean type and serves only the required isEditable; the
   * boxed adapter below is the one that lets isAdvertised and canBeRestored hold null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEditable")

  private val nullableRepeatBehaviorAdapter: JsonAdapter<RepeatBehavior?> =
      moshi.adapter(RepeatBehavior::class.java, emptySet(), "repeat")

  private val visitTimeAdapter: JsonAdapter<VisitTime> = moshi.adapter(VisitTime::class.java,
      emptySet(), "scheduledTime")

  private val nullableAddressAdapter: JsonAdapter<Address?> =
      moshi.adapter(Address::class.java, emptySet(), "address")

  /**
   * javaObjectType requests the boxed java.lang.Boolean, so a JSON null comes back as null instead
   * of failing; this one adapter serves both isAdvertised and canBeRestored.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdvertised")

  /**
   * Boxed Integer for the same reason, shared by appliedCount, completedTasksCount and
   * totalTasksCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "appliedCount")

  private val nullableVisitEditReasonResponseAdapter: JsonAdapter<VisitEditReasonResponse?> =
      moshi.adapter(VisitEditReasonResponse::class.java, emptySet(), "editReason")

  private val nullableVisitCancellationReasonAdapter: JsonAdapter<VisitCancellationReason?> =
      moshi.adapter(VisitCancellationReason::class.java, emptySet(), "cancellationReason")

  /**
   * The builder capacity 33 is the exact output length: 21 characters for the prefix with its
   * opening parenthesis, 11 for SingleVisit and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SingleVisit").append(')') }

  /**
   * Every property starts as null so that the code can tell, after the loop, which fields never
   * arrived; if a key appears twice, the later value overwrites the earlier one.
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
    var editReason: VisitEditReasonResponse? = null
    var canBeRestored: Boolean? = null
    var cancellationReason: VisitCancellationReason? = null
    var completedTasksCount: Int? = null
    var totalTasksCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A required field sent as an explicit JSON null throws a JsonDataException right here
      // through unexpectedNull, while a required field left out entirely fails only after the loop
      // through missingProperty; optional fields accept both.
      when (reader.selectName(options)) {
        0 -> approvedTime = nullableApprovedVisitTimeAdapter.fromJson(reader)
        1 -> billing = billingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billing",
            "billing", reader)
        2 -> caregiver = nullableVisitCaregiverAdapter.fromJson(reader)
        3 -> client = visitClientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client",
            "client", reader)
        4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        5 -> isEditable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEditable",
            "isEditable", reader)
        6 -> repeat = nullableRepeatBehaviorAdapter.fromJson(reader)
        7 -> scheduledTime = visitTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("scheduledTime", "scheduledTime", reader)
        8 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        9 -> visitType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitType",
            "visitType", reader)
        10 -> visitTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitTypeId",
            "visitTypeId", reader)
        11 -> address = nullableAddressAdapter.fromJson(reader)
        12 -> isAdvertised = nullableBooleanAdapter.fromJson(reader)
        13 -> appliedCount = nullableIntAdapter.fromJson(reader)
        14 -> editReason = nullableVisitEditReasonResponseAdapter.fromJson(reader)
        15 -> canBeRestored = nullableBooleanAdapter.fromJson(reader)
        16 -> cancellationReason = nullableVisitCancellationReasonAdapter.fromJson(reader)
        17 -> completedTasksCount = nullableIntAdapter.fromJson(reader)
        18 -> totalTasksCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the
          // reader lands on the next name.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required checks, so the whole object is consumed even when a field
    // turns out to be missing.
    reader.endObject()
    // Required fields are checked in argument order, so the first absent one is the one reported:
    // an object lacking both id and status fails naming id. The eleven optional properties pass
    // through as null when absent.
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
        appliedCount = appliedCount,
        editReason = editReason,
        canBeRestored = canBeRestored,
        cancellationReason = cancellationReason,
        completedTasksCount = completedTasksCount,
        totalTasksCount = totalTasksCount
    )
  }

  /**
   * Writes every property, optional ones included, in the same order as options; whether a null
   * optional value shows up as a name with null depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SingleVisit?) {
    // A null top-level value is rejected; callers that may pass null must go through nullSafe(),
    // which handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("editReason")
    nullableVisitEditReasonResponseAdapter.toJson(writer, value_.editReason)
    writer.name("canBeRestored")
    nullableBooleanAdapter.toJson(writer, value_.canBeRestored)
    writer.name("cancellationReason")
    nullableVisitCancellationReasonAdapter.toJson(writer, value_.cancellationReason)
    writer.name("completedTasksCount")
    nullableIntAdapter.toJson(writer, value_.completedTasksCount)
    writer.name("totalTasksCount")
    nullableIntAdapter.toJson(writer, value_.totalTasksCount)
    writer.endObject()
  }
}
