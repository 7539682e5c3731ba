/*
 * Converts between JSON objects and Booking values with Moshi, reading and writing every field by
 * hand. fromJson walks the object's keys once and matches each one by index against a fixed option
 * table. It stores each value in a local variable and records in a bit mask which defaulted fields
 * were present. After the object closes, it checks the required fields and builds the Booking
 * through its plain constructor or, when some defaulted field was absent, through a cached
 * reflective constructor that fills the gaps. toJson writes the same key names in a fixed order,
 * so its output can be read back by fromJson.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * Every delegate adapter is looked up from moshi in the property initializers, so construction
 * fails at once if Moshi cannot supply an adapter for one of the nested types. Apart from
 * constructorRef, the instance keeps no state between calls.
 */
class BookingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Booking>() {
  /**
   * selectName returns the position of each name here, so the when branches in fromJson depend on
   * this order. Inserting or reordering a name without renumbering those branches would send
   * values into the wrong variables. Several JSON names differ from the property they fill: "_id"
   * fills id, "nTime" fills bookingTimes, "mobileDisplayName" fills bookingCategory and
   * "requiresSignature" fills requiresClientSignature.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id",
      "address",
      "otherCheckInOutLocations",
      "careplanSummary",
      "entryInfo", "cid",
      "cfn",
      "cln",
      "checkIn",
      "checkOut",
      "clientDisplayName",
      "clientContacts",
      "continuous",
      "nTime",
      "mobileDisplayName",
      "requiresSignature",
      "requiresCaregiverSignature",
      "hasClientSignature",
      "hasCaregiverSignature",
      "completedBookingTasks",
      "totalBookingTasks",
      "bookingType",
      "checkOutLateThreshold",
      "checkOutEarlyThreshold",
      "checkInLateThreshold",
      "checkInEarlyThreshold",
      "checkInBuffer",
      "checkOutBuffer",
      "approvedStartTime",
      "suggestedCheckoutTime",
      "approvedEndTime",
      "checkOutRequirements",
      "disableGPSTracking",
      "checkInOutRadius",
      "visitInstructions")

  /**
   * One adapter is shared by the required string fields id, cid, clientDisplayName and
   * bookingType. Every call site treats a null result as an error and throws unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Fields read through the nullable adapters get no null check, so an absent key and an explicit
   * JSON null both leave the property null.
   */
  private val nullableAddressAdapter: JsonAdapter<Address?> =
      moshi.adapter(Address::class.java, emptySet(), "address")

  /**
   * Types.newParameterizedType builds the List<Address> type, so Moshi supplies a collection
   * adapter whose elements go through Address handling rather than a raw list adapter.
   */
  private val nullableListOfAddressAdapter: JsonAdapter<List<Address>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Address::class.java), emptySet(),
      "otherCheckInOutLocations")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "careplanSummary")

  private val nullableCheckInAdapter: JsonAdapter<CheckIn?> =
      moshi.adapter(CheckIn::class.java, emptySet(), "checkIn")

  private val nullableCheckOutAdapter: JsonAdapter<CheckOut?> =
      moshi.adapter(CheckOut::class.java, emptySet(), "checkOut")

  /**
   * Follows the same parameterized-list pattern as the address list, with ClientContact elements;
   * the list as a whole is optional.
   */
  private val nullableListOfNullableClientContactAdapter: JsonAdapter<List<ClientContact>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClientContact::class.java),
      emptySet(), "clientContacts")

  private val nullableContinuousAdapter: JsonAdapter<Continuous?> =
      moshi.adapter(Continuous::class.java, emptySet(), "continuous")

  /**
   * A required nested object read from the JSON key "nTime"; a null or missing value fails the
   * whole Booking.
   */
  private val bookingTimesAdapter: JsonAdapter<BookingTimes> =
      moshi.adapter(BookingTimes::class.java, emptySet(), "bookingTimes")

  /**
   * One Boolean adapter serves the five required flags: the four signature flags and
   * disableGPSTracking.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "requiresClientSignature")

  /**
   * Shared by completedBookingTasks, totalBookingTasks, checkInBuffer and checkOutBuffer, all of
   * which are required.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "completedBookingTasks")

  /**
   * Used only for the four threshold fields, which are the only fields whose presence is tracked
   * in mask0.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "checkOutLateThreshold")

  /**
   * Shared by approvedStartTime, suggestedCheckoutTime and approvedEndTime, all optional. Moshi's
   * built-in adapters do not cover java.time, so the Moshi passed in must have an OffsetDateTime
   * adapter registered, or this lookup fails when the class is constructed.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "approvedStartTime")

  /**
   * Unlike most nested types here, this one is non-null, so an absent or null checkOutRequirements
   * fails parsing.
   */
  private val checkoutRequirementsAdapter: JsonAdapter<CheckoutRequirements> =
      moshi.adapter(CheckoutRequirements::class.java, emptySet(), "checkOutRequirements")

  /**
   * checkInOutRadius is the only Float field, and it is required.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "checkInOutRadius")

  @Volatile
  private var constructorRef: Constructor<Booking>? = null

  /**
   * The capacity of 29 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 7 for "Booking" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Booking").append(')')
  }

  /**
   * reader.run lets hasNext, selectName, skipName, skipValue and endObject be called on the reader
   * without a prefix. After the loop, a null local means its key never appeared. A required key
   * that is absent raises missingProperty at construction, while a required key present with JSON
   * null raises unexpectedNull inside the loop. Duplicate keys are not rejected: the last
   * occurrence overwrites earlier ones.
   */
  override fun fromJson(reader: JsonReader): Booking = reader.run {
      var id: String? = null
      var address: Address? = null
      var otherCheckInOutLocations: List<Address>? = null
      var careplanSummary: String? = null
      var entryInfo: String? = null
      var cid: String? = null
      var cfn: String? = null
      var cln: String? = null
      var checkIn: CheckIn? = null
      var checkOut: CheckOut? = null
      var clientDisplayName: String? = null
      var clientContacts: List<ClientContact>? = null
      var continuous: Continuous? = null
      var bookingTimes: BookingTimes? = null
      var bookingCategory: String? = null
      var requiresClientSignature: Boolean? = null
      var requiresCaregiverSignature: Boolean? = null
      var hasClientSignature: Boolean? = null
      var hasCaregiverSignature: Boolean? = null
      var completedBookingTasks: Int? = null
      var totalBookingTasks: Int? = null
      var bookingType: String? = null
      // The four thresholds start at 0L rather than null because the reflective constructor takes
      // them as primitive longs. When a threshold is absent, its mask bit stays set and the
      // synthetic constructor replaces this placeholder with Booking's own default.
      var checkOutLateThreshold: Long? = 0L
      var checkOutEarlyThreshold: Long? = 0L
      var checkInLateThreshold: Long? = 0L
      var checkInEarlyThreshold: Long? = 0L
      var checkInBuffer: Int? = null
      var checkOutBuffer: Int? = null
      var approvedStartTime: OffsetDateTime? = null
      var suggestedCheckoutTime: OffsetDateTime? = null
      var approvedEndTime: OffsetDateTime? = null
      var checkOutRequirements: CheckoutRequirements? = null
      var disableGPSTracking: Boolean? = null
      var checkInOutRadius: Float? = null
      var visitInstructions: String? = null
      // mask0 starts with all 32 bits set, and each threshold read clears the bit at that
      // threshold's parameter position in Booking's constructor (positions 22 to 25). A set bit
      // passed to the synthetic constructor means the default is used for that parameter; bits for
      // parameters without defaults have no effect.
      var mask0 = -1
      // mask1 covers constructor parameters from position 32 onward; nothing here clears it, so it
      // is passed as all ones.
      var mask1 = -1
      // Throws if the next token is not the start of an object, so a JSON array or scalar where a
      // Booking is expected fails before any field is read.
      reader.beginObject()
      while (hasNext()) {
        // Returns the index of the matching name in options and consumes it, or returns -1 without
        // consuming the name when it is not in the table.
        when (selectName(options)) {
          // The JSON key "_id" fills id, which is required; a JSON null throws here with both the
          // property name and the JSON key in the message.
          0 -> {
            // _id
            id = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "_id", reader)
          }
          1 -> {
            // address
            address = nullableAddressAdapter.fromJson(reader)
          }
          2 -> {
            // otherCheckInOutLocations
            otherCheckInOutLocations = nullableListOfAddressAdapter.fromJson(reader)
          }
          3 -> {
            // careplanSummary
            careplanSummary = nullableStringAdapter.fromJson(reader)
          }
          4 -> {
            // entryInfo
            entryInfo = nullableStringAdapter.fromJson(reader)
          }
          // cid is required and reuses the shared non-null string adapter, unlike cfn and cln,
          // which accept null.
          5 -> {
            // cid
            cid = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("cid", "cid", reader)
          }
          6 -> {
            // cfn
            cfn = nullableStringAdapter.fromJson(reader)
          }
          7 -> {
            // cln
            cln = nullableStringAdapter.fromJson(reader)
          }
          8 -> {
            // checkIn
            checkIn = nullableCheckInAdapter.fromJson(reader)
          }
          9 -> {
            // checkOut
            checkOut = nullableCheckOutAdapter.fromJson(reader)
          }
          10 -> {
            // clientDisplayName
            clientDisplayName = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("clientDisplayName", "clientDisplayName", reader)
          }
          11 -> {
            // clientContacts
            clientContacts = nullableListOfNullableClientContactAdapter.fromJson(reader)
          }
          12 -> {
            // continuous
            continuous = nullableContinuousAdapter.fromJson(reader)
          }
          // The key "nTime" fills bookingTimes; because bookingTimesAdapter is non-null, a null
          // value is rejected at once.
          13 -> {
            // nTime
            bookingTimes = bookingTimesAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("bookingTimes", "nTime", reader)
          }
          // The JSON key "mobileDisplayName" fills the property bookingCategory, and toJson writes
          // it back under the same key.
          14 -> {
            // mobileDisplayName
            bookingCategory = nullableStringAdapter.fromJson(reader)
          }
          // The JSON key "requiresSignature" fills requiresClientSignature.
          15 -> {
            // requiresSignature
            requiresClientSignature = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("requiresClientSignature", "requiresSignature", reader)
          }
          16 -> {
            // requiresCaregiverSignature
            requiresCaregiverSignature = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("requiresCaregiverSignature",
                    "requiresCaregiverSignature", reader)
          }
          17 -> {
            // hasClientSignature
            hasClientSignature = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("hasClientSignature", "hasClientSignature", reader)
          }
          18 -> {
            // hasCaregiverSignature
            hasCaregiverSignature = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("hasCaregiverSignature", "hasCaregiverSignature", reader)
          }
          19 -> {
            // completedBookingTasks
            completedBookingTasks = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("completedBookingTasks", "completedBookingTasks", reader)
          }
          20 -> {
            // totalBookingTasks
            totalBookingTasks = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("totalBookingTasks", "totalBookingTasks", reader)
          }
          21 -> {
            // bookingType
            bookingType = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("bookingType", "bookingType", reader)
          }
          // The four threshold branches are the only ones that touch mask0; every other field's
          // presence is judged by its local being non-null.
          22 -> {
            // checkOutLateThreshold
            checkOutLateThreshold = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("checkOutLateThreshold", "checkOutLateThreshold", reader)

            // 0xffbfffff has only bit 22 clear, so the AND marks checkOutLateThreshold as
            // supplied. For example, if this is the only threshold read, mask0 ends at 0xffbfffff.
            // That differs from the all-read value 0xfc3fffff, so the reflective path runs and the
            // other three thresholds take their defaults.
            mask0 = mask0 and 0xffbfffff.toInt()
          }
          23 -> {
            // checkOutEarlyThreshold
            checkOutEarlyThreshold = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("checkOutEarlyThreshold", "checkOutEarlyThreshold",
                    reader)

            // Clears bit 23, the parameter position of checkOutEarlyThreshold.
            mask0 = mask0 and 0xff7fffff.toInt()
          }
          24 -> {
            // checkInLateThreshold
            checkInLateThreshold = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("checkInLateThreshold", "checkInLateThreshold", reader)

            // Clears bit 24, the parameter position of checkInLateThreshold.
            mask0 = mask0 and 0xfeffffff.toInt()
          }
          25 -> {
            // checkInEarlyThreshold
            checkInEarlyThreshold = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("checkInEarlyThreshold", "checkInEarlyThreshold", reader)

            // Clears bit 25 for checkInEarlyThreshold. Bit positions follow the constructor's
            // parameter order, not the order in which keys arrive, so the thresholds may appear in
            // any order.
            mask0 = mask0 and 0xfdffffff.toInt()
          }
          26 -> {
            // checkInBuffer
            checkInBuffer = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("checkInBuffer", "checkInBuffer", reader)
          }
          27 -> {
            // checkOutBuffer
            checkOutBuffer = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("checkOutBuffer", "checkOutBuffer", reader)
          }
          28 -> {
            // approvedStartTime
            approvedStartTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          }
          29 -> {
            // suggestedCheckoutTime
            suggestedCheckoutTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          }
          30 -> {
            // approvedEndTime
            approvedEndTime = nullableOffsetDateTimeAdapter.fromJson(reader)
          }
          31 -> {
            // checkOutRequirements
            checkOutRequirements = checkoutRequirementsAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("checkOutRequirements", "checkOutRequirements", reader)
          }
          32 -> {
            // disableGPSTracking
            disableGPSTracking = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("disableGPSTracking", "disableGPSTracking", reader)
          }
          33 -> {
            // checkInOutRadius
            checkInOutRadius = floatAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("checkInOutRadius", "checkInOutRadius", reader)
          }
          // Index 34 is the last name in options; a new key would need index 35 and its own
          // branch.
          34 -> {
            // visitInstructions
            visitInstructions = nullableStringAdapter.fromJson(reader)
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            // skipName alone would leave the value in the stream. skipValue discards the whole
            // value, including nested objects or arrays, so keys outside the table do not break
            // parsing.
            skipValue()
          }
        }
      }
      // Requires the closing brace of the object; only after it succeeds are the required-field
      // checks and construction done.
      endObject()
      // 0xfc3fffff is -1 with bits 22 to 25 cleared, which happens only after all four thresholds
      // were read. In that case no default is needed and the primary constructor is called without
      // reflection; otherwise at least one threshold was absent and the else branch runs.
      if (mask0 == 0xfc3fffff.toInt()) {
          // Every parameter with a default value was read, invoke the constructor directly.
          Booking(
              id = id ?: throw Util.missingProperty("id", "_id", reader),
              address = address,
              otherCheckInOutLocations = otherCheckInOutLocations,
              careplanSummary = careplanSummary,
              entryInfo = entryInfo,
              cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
              cfn = cfn,
              cln = cln,
              checkIn = checkIn,
              checkOut = checkOut,
              clientDisplayName = clientDisplayName ?: throw Util.missingProperty(
                  "clientDisplayName", "clientDisplayName", reader),
              clientContacts = clientContacts,
              continuous = continuous,
              bookingTimes = bookingTimes ?: throw Util.missingProperty("bookingTimes", "nTime",
                  reader),
              bookingCategory = bookingCategory,
              requiresClientSignature = requiresClientSignature ?:
                  throw Util.missingProperty("requiresClientSignature", "requiresSignature",
                  reader),
              requiresCaregiverSignature = requiresCaregiverSignature ?:
                  throw Util.missingProperty("requiresCaregiverSignature",
                  "requiresCaregiverSignature", reader),
              hasClientSignature = hasClientSignature ?:
                  throw Util.missingProperty("hasClientSignature", "hasClientSignature", reader),
              hasCaregiverSignature = hasCaregiverSignature ?:
                  throw Util.missingProperty("hasCaregiverSignature", "hasCaregiverSignature",
                  reader),
              completedBookingTasks = completedBookingTasks ?:
                  throw Util.missingProperty("completedBookingTasks", "completedBookingTasks",
                  reader),
              totalBookingTasks = totalBookingTasks ?:
                  throw Util.missingProperty("totalBookingTasks", "totalBookingTasks", reader),
              bookingType = bookingType ?: throw Util.missingProperty("bookingType", "bookingType",
                  reader),
              checkOutLateThreshold = checkOutLateThreshold as Long,
              checkOutEarlyThreshold = checkOutEarlyThreshold as Long,
              checkInLateThreshold = checkInLateThreshold as Long,
              checkInEarlyThreshold = checkInEarlyThreshold as Long,
              checkInBuffer = checkInBuffer ?: throw Util.missingProperty("checkInBuffer",
                  "checkInBuffer", reader),
              checkOutBuffer = checkOutBuffer ?: throw Util.missingProperty("checkOutBuffer",
                  "checkOutBuffer", reader),
              approvedStartTime = approvedStartTime,
              suggestedCheckoutTime = suggestedCheckoutTime,
              approvedEndTime = approvedEndTime,
              checkOutRequirements = checkOutRequirements ?:
                  throw Util.missingProperty("checkOutRequirements", "checkOutRequirements",
                  reader),
              disableGPSTracking = disableGPSTracking ?:
                  throw Util.missingProperty("disableGPSTracking", "disableGPSTracking", reader),
              checkInOutRadius = checkInOutRadius ?:
                  throw Util.missingProperty("checkInOutRadius", "checkInOutRadius", reader),
              visitInstructions = visitInstructions
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor.
          @Suppress("UNCHECKED_CAST")
          (constructorRef ?: Booking::class.java.getDeclaredConstructor(String::class.java,
              Address::class.java, List::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, CheckIn::class.java,
              CheckOut::class.java, String::class.java, List::class.java, Continuous::class.java,
              BookingTimes::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              OffsetDateTime::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java,
              CheckoutRequirements::class.java, Boolean::class.javaPrimitiveType,
              Float::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The constructor is looked up on the first call that needs defaults and reused
              // afterwards. Its parameter list must match Booking's parameters in order, followed
              // by two Int masks and the marker type, or getDeclaredConstructor throws
              // NoSuchMethodException. newInstance then receives the values in that same order,
              // plus both masks and null for the marker.
              constructorRef = it
          }).newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          address,
          otherCheckInOutLocations,
          careplanSummary,
          entryInfo,
          cid ?: throw Util.missingProperty("cid", "cid", reader),
          cfn,
          cln,
          checkIn,
          checkOut,
          clientDisplayName ?: throw Util.missingProperty("clientDisplayName", "clientDisplayName",
              reader),
          clientContacts,
          continuous,
          bookingTimes ?: throw Util.missingProperty("bookingTimes", "nTime", reader),
          bookingCategory,
          requiresClientSignature ?: throw Util.missingProperty("requiresClientSignature",
              "requiresSignature", reader),
          requiresCaregiverSignature ?: throw Util.missingProperty("requiresCaregiverSignature",
              "requiresCaregiverSignature", reader),
          hasClientSignature ?: throw Util.missingProperty("hasClientSignature",
              "hasClientSignature", reader),
          hasCaregiverSignature ?: throw Util.missingProperty("hasCaregiverSignature",
              "hasCaregiverSignature", reader),
          completedBookingTasks ?: throw Util.missingProperty("completedBookingTasks",
              "completedBookingTasks", reader),
          totalBookingTasks ?: throw Util.missingProperty("totalBookingTasks",
              "totalBookingTasks", reader),
          bookingType ?: throw Util.missingProperty("bookingType", "bookingType", reader),
          checkOutLateThreshold,
          checkOutEarlyThreshold,
          checkInLateThreshold,
          checkInEarlyThreshold,
          checkInBuffer ?: throw Util.missingProperty("checkInBuffer", "checkInBuffer", reader),
          checkOutBuffer ?: throw Util.missingProperty("checkOutBuffer", "checkOutBuffer",
              reader),
          approvedStartTime,
          suggestedCheckoutTime,
          approvedEndTime,
          checkOutRequirements ?: throw Util.missingProperty("checkOutRequirements",
              "checkOutRequirements", reader),
          disableGPSTracking ?: throw Util.missingProperty("disableGPSTracking",
              "disableGPSTracking", reader),
          checkInOutRadius ?: throw Util.missingProperty("checkInOutRadius", "checkInOutRadius",
              reader),
          visitInstructions,
          mask0,
          mask1,
          null
          )
      }
  }

  /**
   * Writes all 35 keys in a fixed order under the same JSON names that fromJson reads, so a
   * written Booking can be parsed back. Whether keys with null values appear in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Booking?) {
      if (value_ == null) {
        // This adapter handles only non-null values. Callers that may pass null wrap it with
        // nullSafe(), which writes JSON null instead of calling this method.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("_id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("address")
      nullableAddressAdapter.toJson(writer, value_.address)
      writer.name("otherCheckInOutLocations")
      nullableListOfAddressAdapter.toJson(writer, value_.otherCheckInOutLocations)
      writer.name("careplanSummary")
      nullableStringAdapter.toJson(writer, value_.careplanSummary)
      writer.name("entryInfo")
      nullableStringAdapter.toJson(writer, value_.entryInfo)
      writer.name("cid")
      stringAdapter.toJson(writer, value_.cid)
      writer.name("cfn")
      nullableStringAdapter.toJson(writer, value_.cfn)
      writer.name("cln")
      nullableStringAdapter.toJson(writer, value_.cln)
      writer.name("checkIn")
      nullableCheckInAdapter.toJson(writer, value_.checkIn)
      writer.name("checkOut")
      nullableCheckOutAdapter.toJson(writer, value_.checkOut)
      writer.name("clientDisplayName")
      stringAdapter.toJson(writer, value_.clientDisplayName)
      writer.name("clientContacts")
      nullableListOfNullableClientContactAdapter.toJson(writer, value_.clientContacts)
      writer.name("continuous")
      nullableContinuousAdapter.toJson(writer, value_.continuous)
      writer.name("nTime")
      // The bookingTimes property goes out under "nTime", mirroring the read side.
      bookingTimesAdapter.toJson(writer, value_.bookingTimes)
      writer.name("mobileDisplayName")
      // bookingCategory is written under "mobileDisplayName", matching index 14 in options.
      nullableStringAdapter.toJson(writer, value_.bookingCategory)
      writer.name("requiresSignature")
      // requiresClientSignature is written under "requiresSignature", matching index 15 in
      // options.
      booleanAdapter.toJson(writer, value_.requiresClientSignature)
      writer.name("requiresCaregiverSignature")
      booleanAdapter.toJson(writer, value_.requiresCaregiverSignature)
      writer.name("hasClientSignature")
      booleanAdapter.toJson(writer, value_.hasClientSignature)
      writer.name("hasCaregiverSignature")
      booleanAdapter.toJson(writer, value_.hasCaregiverSignature)
      writer.name("completedBookingTasks")
      intAdapter.toJson(writer, value_.completedBookingTasks)
      writer.name("totalBookingTasks")
      intAdapter.toJson(writer, value_.totalBookingTasks)
      writer.name("bookingType")
      stringAdapter.toJson(writer, value_.bookingType)
      writer.name("checkOutLateThreshold")
      // Thresholds are always written, including values that came from Booking's defaults. A round
      // trip therefore turns defaults into explicit values, and the next read takes the
      // direct-constructor path.
      longAdapter.toJson(writer, value_.checkOutLateThreshold)
      writer.name("checkOutEarlyThreshold")
      longAdapter.toJson(writer, value_.checkOutEarlyThreshold)
      writer.name("checkInLateThreshold")
      longAdapter.toJson(writer, value_.checkInLateThreshold)
      writer.name("checkInEarlyThreshold")
      longAdapter.toJson(writer, value_.checkInEarlyThreshold)
      writer.name("checkInBuffer")
      intAdapter.toJson(writer, value_.checkInBuffer)
      writer.name("checkOutBuffer")
      intAdapter.toJson(writer, value_.checkOutBuffer)
      writer.name("approvedStartTime")
      nullableOffsetDateTimeAdapter.toJson(writer, value_.approvedStartTime)
      writer.name("suggestedCheckoutTime")
      nullableOffsetDateTimeAdapter.toJson(writer, value_.suggestedCheckoutTime)
      writer.name("approvedEndTime")
      nullableOffsetDateTimeAdapter.toJson(writer, value_.approvedEndTime)
      writer.name("checkOutRequirements")
      checkoutRequirementsAdapter.toJson(writer, value_.checkOutRequirements)
      writer.name("disableGPSTracking")
      booleanAdapter.toJson(writer, value_.disableGPSTracking)
      writer.name("checkInOutRadius")
      floatAdapter.toJson(writer, value_.checkInOutRadius)
      writer.name("visitInstructions")
      nullableStringAdapter.toJson(writer, value_.visitInstructions)
      // Closes the object that beginObject opened; every name call above must be followed by
      // exactly one value for the writer to accept this.
      writer.endObject()
  }
}
