/*
 * Converts a BookingCard to and from a JSON object with ten keys, handing each value to a Moshi
 * adapter chosen by its type. Nested adapters cover client information, booking state and dates.
 * Reading makes one pass over the keys, storing each known value in a nullable local. After
 * endObject every local is checked, so a missing key fails only then, naming its property. The
 * timezone travels as a zone id string and becomes a ZoneId when the card is built. The client
 * information type is the one imported from the core landing package, not the one declared in this
 * package.
 */
package com.selsano.client.model.dto.booking

import com.selsano.client.model.dto.booking.SectionedBookingListItem.BookingCard
import com.selsano.core.model.caregiver.network.landing.BookingClientInformation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import java.time.ZoneId

public class SectionedBookingListItem_BookingCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingCard>() {
  /**
   * This order sets the indexes 0 to 9 that the when in fromJson switches on. Reordering names
   * without renumbering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "clientInformation",
      "state", "missingSignatures", "completedTasks", "totalTasks", "startDate", "endDate",
      "timezone", "bookingType")

  /**
   * Shared by bookingId and bookingType, both of which must be non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingId")

  private val bookingClientInformationAdapter: JsonAdapter<BookingClientInformation> =
      moshi.adapter(BookingClientInformation::class.java, emptySet(), "clientInformation")

  private val bookingStateAdapter: JsonAdapter<BookingState> = moshi.adapter(BookingState::class.java,
      emptySet(), "state")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "missingSignatures")

  /**
   * Fetched for the primitive int type and shared by completedTasks and totalTasks.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "completedTasks")

  /**
   * Shared by startDate and endDate. The Moshi instance must have an adapter registered for
   * OffsetDateTime, or this lookup fails when the adapter is created.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDate")

  /**
   * Only timezone uses the nullable adapter; a null or absent one fails when the card is built.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "timezone")

  /**
   * Capacity 58 is exactly the length of the fixed text this builds.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("SectionedBookingListItem.BookingCard").append(')') }

  public override fun fromJson(reader: JsonReader): BookingCard {
    var bookingId: String? = null
    var clientInformation: BookingClientInformation? = null
    var state: BookingState? = null
    var missingSignatures: Boolean? = null
    var completedTasks: Int? = null
    var totalTasks: Int? = null
    var startDate: OffsetDateTime? = null
    var endDate: OffsetDateTime? = null
    var timezone: String? = null
    var bookingType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
            "bookingId", reader)
        1 -> clientInformation = bookingClientInformationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("clientInformation", "clientInformation", reader)
        // The state value is left entirely to its own adapter, and a JSON null for it throws
        // immediately.
        2 -> state = bookingStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)
        3 -> missingSignatures = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("missingSignatures", "missingSignatures", reader)
        4 -> completedTasks = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("completedTasks", "completedTasks", reader)
        5 -> totalTasks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTasks",
            "totalTasks", reader)
        6 -> startDate = offsetDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startDate", "startDate", reader)
        7 -> endDate = offsetDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("endDate", "endDate", reader)
        8 -> timezone = nullableStringAdapter.fromJson(reader)
        // Here bookingType is required, unlike the nullable bookingType of the client information
        // DTO in this package.
        9 -> bookingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingType",
            "bookingType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throw names the property whose key never arrived. With all keys present, a
    // timezone of "Europe/Berlin" becomes ZoneId.of("Europe/Berlin"), while an unknown id makes
    // ZoneId.of throw instead.
    return BookingCard(
        bookingId = bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
        clientInformation = clientInformation ?: throw Util.missingProperty("clientInformation",
            "clientInformation", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        missingSignatures = missingSignatures ?: throw Util.missingProperty("missingSignatures",
            "missingSignatures", reader),
        completedTasks = completedTasks ?: throw Util.missingProperty("completedTasks",
            "completedTasks", reader),
        totalTasks = totalTasks ?: throw Util.missingProperty("totalTasks", "totalTasks", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        timezone = ZoneId.of(timezone ?: throw Util.missingProperty("timezone", "timezone", reader)),
        bookingType = bookingType ?: throw Util.missingProperty("bookingType", "bookingType",
            reader),
    )
  }

  /**
   * Writes all ten keys in a fixed order; timezone as its zone id.
   */
  public override fun toJson(writer: JsonWriter, value_: BookingCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The write order does not need to match options, because reading looks keys up by name.
    writer.beginObject()
    writer.name("bookingId")
    stringAdapter.toJson(writer, value_.bookingId)
    writer.name("clientInformation")
    bookingClientInformationAdapter.toJson(writer, value_.clientInformation)
    writer.name("state")
    bookingStateAdapter.toJson(writer, value_.state)
    writer.name("missingSignatures")
    booleanAdapter.toJson(writer, value_.missingSignatures)
    writer.name("completedTasks")
    intAdapter.toJson(writer, value_.completedTasks)
    writer.name("totalTasks")
    intAdapter.toJson(writer, value_.totalTasks)
    writer.name("startDate")
    offsetDateTimeAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    offsetDateTimeAdapter.toJson(writer, value_.endDate)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value_.timezone.id)
    writer.name("bookingType")
    stringAdapter.toJson(writer, value_.bookingType)
    writer.endObject()
  }
}
