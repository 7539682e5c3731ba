/*
 * Converts BookingCardResponse to and from JSON with Moshi's streaming reader and writer. The
 * constructor takes one delegate adapter per field type from the given Moshi, and several fields
 * share a delegate. fromJson picks a branch from each key's index in options and stores the value
 * in a nullable local, then builds the object once the JSON object has ended. Every field except
 * timezoneId must be present and non-null. toJson writes all ten keys in one fixed order.
 */
package com.selsano.core.model.caregiver.network.landing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class BookingCardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BookingCardResponse>() {
    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson must
     * follow the same order; a new key needs both a name here and a branch there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookingId", "clientInformation", "state", "missingSignatures", "completedTasks",
        "totalTasks", "startDate", "endDate", "timezoneId", "bookingType"
    )

    /**
     * Shared by bookingId, state and bookingType.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookingId")

    private val clientListAdapter: JsonAdapter<List<BookingClientInformation>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookingClientInformation::class.java),
            emptySet(), "clientInformation"
        )

    /**
     * javaPrimitiveType gives the primitive boolean class, which is never null for Boolean, so the
     * !! cannot throw here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "missingSignatures")

    /**
     * Shared by completedTasks and totalTasks.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "completedTasks")

    /**
     * Shared by startDate and endDate; Moshi has no built-in OffsetDateTime adapter, so the Moshi
     * passed in must have one registered or this lookup fails when the adapter is built.
     */
    private val dateAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDate")

    /**
     * Same lookup as stringAdapter, but branch 8 keeps a null result instead of throwing, which
     * lets timezoneId be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timezoneId")

    /**
     * Each local stays null until its key is read, and null means "not seen". If a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): BookingCardResponse {
        var bookingId: String? = null
        var clients: List<BookingClientInformation>? = null
        var state: String? = null
        var missingSignatures: Boolean? = null
        var completedTasks: Int? = null
        var totalTasks: Int? = null
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var timezoneId: String? = null
        var bookingType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull at once, which differs from a key that
                // never appears; that case throws missingProperty after the object ends.
                0 -> bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId", "bookingId", reader)
                1 -> clients = clientListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientInformation", "clientInformation", reader)
                2 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                3 -> missingSignatures = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("missingSignatures", "missingSignatures", reader)
                4 -> completedTasks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completedTasks", "completedTasks", reader)
                5 -> totalTasks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTasks", "totalTasks", reader)
                6 -> startDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                7 -> endDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                // An explicit null and an absent key both leave timezoneId null, so the two cases
                // cannot be told apart after parsing.
                8 -> timezoneId = nullableStringAdapter.fromJson(reader)
                9 -> bookingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingType", "bookingType", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in argument order, so when several keys are missing the error names the
        // first one; for example, with both state and endDate absent, it reports state.
        return BookingCardResponse(
            bookingId = bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
            clientInformation = clients ?: throw Util.missingProperty("clientInformation", "clientInformation", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            missingSignatures = missingSignatures ?: throw Util.missingProperty("missingSignatures", "missingSignatures", reader),
            completedTasks = completedTasks ?: throw Util.missingProperty("completedTasks", "completedTasks", reader),
            totalTasks = totalTasks ?: throw Util.missingProperty("totalTasks", "totalTasks", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            timezoneId = timezoneId,
            bookingType = bookingType ?: throw Util.missingProperty("bookingType", "bookingType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingCardResponse?) {
        // The adapter rejects a null value itself; callers that need to write nulls wrap it with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bookingId"); stringAdapter.toJson(writer, value.bookingId)
        writer.name("clientInformation"); clientListAdapter.toJson(writer, value.clientInformation)
        writer.name("state"); stringAdapter.toJson(writer, value.state)
        writer.name("missingSignatures"); booleanAdapter.toJson(writer, value.missingSignatures)
        writer.name("completedTasks"); intAdapter.toJson(writer, value.completedTasks)
        writer.name("totalTasks"); intAdapter.toJson(writer, value.totalTasks)
        writer.name("startDate"); dateAdapter.toJson(writer, value.startDate)
        writer.name("endDate"); dateAdapter.toJson(writer, value.endDate)
        // The key is always named. Whether a null value reaches the output depends on the writer's
        // serializeNulls setting.
        writer.name("timezoneId"); nullableStringAdapter.toJson(writer, value.timezoneId)
        writer.name("bookingType"); stringAdapter.toJson(writer, value.bookingType)
        writer.endObject()
    }

    /**
     * This text only identifies the adapter in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookingCardResponse)"
}
