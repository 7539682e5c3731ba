/*
 * Converts PaidTimeListItem to and from a JSON object with thirteen keys, passing each value to a
 * per-type adapter fetched from the supplied Moshi at construction. fromJson reads keys in any
 * order into local nullable variables. It rejects the seven required fields when they are null or
 * absent, and records in a bit mask which of the six optional fields appeared. That mask chooses
 * between the plain constructor and a reflective call to the defaults-aware constructor, whose
 * lookup is cached in constructorRef. toJson writes all thirteen keys in one fixed order.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

@Suppress("NullableProblems", "unused")
class PaidTimeListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaidTimeListItem>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson depend on those
   * indices. The bits cleared in _mask0 follow constructor parameter positions, which here match
   * these indices, so reordering or inserting a key means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "locationId",
      "payrollBalanceType", "amountRequested", "amountApproved", "locationName", "status",
      "requestReason", "desiredPayDate", "createdAt", "adminNote", "adminActionDate",
      "associatedUnavailabilityRequest")

  /**
   * Shared by the five required string fields; fromJson turns a null read through it into an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val pTOPayrollBalanceTypeAdapter: JsonAdapter<PTOPayrollBalanceType> =
      moshi.adapter(PTOPayrollBalanceType::class.java, emptySet(), "payrollBalanceType")

  /**
   * Uses the primitive double type to match the non-null amountRequested parameter, while
   * nullableDoubleAdapter uses the boxed type so that amountApproved can hold null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amountRequested")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amountApproved")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "locationName")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

  private val nullableTempUnavailabilityListItemAdapter:
      JsonAdapter<TempUnavailabilityListItem?> =
      moshi.adapter(TempUnavailabilityListItem::class.java, emptySet(),
      "associatedUnavailabilityRequest")

  @Volatile
  private var constructorRef: Constructor<PaidTimeListItem>? = null

  /**
   * The capacity of 38 is the exact length of the resulting text, 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PaidTimeListItem").append(')')
    }

  override fun fromJson(reader: JsonReader): PaidTimeListItem {
    // Starts with every bit set. Each optional field that is read clears the bit at its parameter
    // position, so any bit still set at the end marks an absent field.
    var _mask0 = -1
    var id: String? = null
    var locationId: String? = null
    var payrollBalanceType: PTOPayrollBalanceType? = null
    var amountRequested: Double? = null
    var amountApproved: Double? = null
    var locationName: String? = null
    var status: String? = null
    var requestReason: String? = null
    var desiredPayDate: String? = null
    var createdAt: OffsetDateTime? = null
    var adminNote: String? = null
    var adminActionDate: OffsetDateTime? = null
    var associatedUnavailabilityRequest: TempUnavailabilityListItem? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // For a required field, an explicit JSON null fails here with unexpectedNull, while an
            // absent key is caught later by missingProperty. If a key repeats, the later value
            // overwrites the earlier one.
            id = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            locationId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("locationId", "locationId", reader)
        }
        2 -> {
            payrollBalanceType = pTOPayrollBalanceTypeAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("payrollBalanceType", "payrollBalanceType", reader)
        }
        3 -> {
            amountRequested = doubleAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("amountRequested", "amountRequested", reader)

        }
        4 -> {
            // An explicit null is stored and still clears bit 0x10, so the object gets null
            // instead of the parameter's default.
            amountApproved = nullableDoubleAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x10.inv()
        }
        5 -> {
            locationName = nullableStringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x20.inv()
        }
        6 -> {
            status = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("status", "status", reader)
        }
        7 -> {
            requestReason = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("requestReason", "requestReason", reader)
        }
        8 -> {
            desiredPayDate = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("desiredPayDate", "desiredPayDate", reader)
        }
        9 -> {
            createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x200.inv()
        }
        10 -> {
            adminNote = nullableStringAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x400.inv()
        }
        11 -> {
            adminActionDate = nullableOffsetDateTimeAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x800.inv()
        }
        12 -> {
            associatedUnavailabilityRequest =
                nullableTempUnavailabilityListItemAdapter.fromJson(reader)
            _mask0 = _mask0 and 0x1000.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All optional properties were present: the primary constructor can be used directly
    if (_mask0 == 0xffffe1cf.toInt()) {
    return PaidTimeListItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        locationId = locationId ?: throw Util.missingProperty("locationId", "locationId",
            reader),
        payrollBalanceType = payrollBalanceType ?: throw Util.missingProperty("payrollBalanceType",
            "payrollBalanceType", reader),
        amountRequested = amountRequested ?: throw Util.missingProperty("amountRequested",
            "amountRequested", reader),
        amountApproved = amountApproved,
        locationName = locationName,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        requestReason = requestReason ?: throw Util.missingProperty("requestReason",
            "requestReason", reader),
        desiredPayDate = desiredPayDate ?: throw Util.missingProperty("desiredPayDate",
            "desiredPayDate", reader),
        createdAt = createdAt,
        adminNote = adminNote,
        adminActionDate = adminActionDate,
        associatedUnavailabilityRequest = associatedUnavailabilityRequest
    )
    } else {
      // Looks up the constructor variant that takes every parameter plus an Int bit mask and a
      // marker; a set bit makes it use that parameter's declared default. The types must match the
      // primary constructor exactly, with a primitive double for amountRequested and a boxed one
      // for amountApproved, or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: PaidTimeListItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, PTOPayrollBalanceType::class.java, Double::class.javaPrimitiveType,
          Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, OffsetDateTime::class.java, String::class.java,
          OffsetDateTime::class.java, TempUnavailabilityListItem::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }

      // Missing required fields still throw before the call. _mask0 is passed unchanged so that
      // only absent optional fields take defaults, and the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
          payrollBalanceType ?: throw Util.missingProperty("payrollBalanceType",
              "payrollBalanceType", reader),
          amountRequested ?: throw Util.missingProperty("amountRequested", "amountRequested",
              reader),
          amountApproved,
          locationName,
          status ?: throw Util.missingProperty("status", "status", reader),
          requestReason ?: throw Util.missingProperty("requestReason", "requestReason", reader),
          desiredPayDate ?: throw Util.missingProperty("desiredPayDate", "desiredPayDate", reader),
          createdAt,
          adminNote,
          adminActionDate,
          associatedUnavailabilityRequest,
          _mask0,
          null
      ) as PaidTimeListItem
    }
  }

  override fun toJson(writer: JsonWriter, value: PaidTimeListItem?) {
    // The parameter is nullable only because of the JsonAdapter signature. A null value is
    // rejected, so callers that may pass null need the nullSafe wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, optional ones too, in the same order as options. For a null optional
    // value, whether the key appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("locationId")
    stringAdapter.toJson(writer, value.locationId)
    writer.name("payrollBalanceType")
    pTOPayrollBalanceTypeAdapter.toJson(writer, value.payrollBalanceType)
    writer.name("amountRequested")
    doubleAdapter.toJson(writer, value.amountRequested)
    writer.name("amountApproved")
    nullableDoubleAdapter.toJson(writer, value.amountApproved)
    writer.name("locationName")
    nullableStringAdapter.toJson(writer, value.locationName)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("requestReason")
    stringAdapter.toJson(writer, value.requestReason)
    writer.name("desiredPayDate")
    stringAdapter.toJson(writer, value.desiredPayDate)
    writer.name("createdAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("adminNote")
    nullableStringAdapter.toJson(writer, value.adminNote)
    writer.name("adminActionDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value.adminActionDate)
    writer.name("associatedUnavailabilityRequest")
    nullableTempUnavailabilityListItemAdapter.toJson(writer, value.associatedUnavailabilityRequest)
    writer.endObject()
  }
}
