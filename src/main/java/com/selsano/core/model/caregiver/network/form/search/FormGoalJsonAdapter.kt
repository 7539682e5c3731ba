/*
 * Converts FormGoal to and from JSON for Moshi, with _id mapped to id, endDate and details allowed
 * to be null, and status optional. fromJson collects each key's value into nullable locals and
 * records in mask0 whether status was seen. If it was, the ordinary constructor is called. If not,
 * a cached reflective handle to Kotlin's synthetic defaults constructor is used so the declared
 * default status applies. toJson writes all six keys through the same delegate adapters.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.selsano.core.model.caregiver.consts.forms.FormGoalStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.LocalDate

@Suppress("unused")
class FormGoalJsonAdapter(moshi: Moshi) : JsonAdapter<FormGoal>() {
    /**
     * selectName returns indices 0 to 5 in this order; index 5, status, is the parameter whose bit
     * is cleared in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "title", "startDate", "endDate", "details",
        "status"
    )

    /**
     * Used for both required string keys, _id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    /**
     * Used only for startDate, which must be present and non-null.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(
        LocalDate::class.java, emptySet(),
        "startDate"
    )

    /**
     * Same LocalDate lookup as above but typed nullable, so endDate may be read and written as
     * JSON null.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(
            LocalDate::class.java, emptySet(),
            "endDate"
        )

    /**
     * Nullable String adapter for details, which may be absent or null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "details"
    )

    private val formGoalStatusAdapter: JsonAdapter<FormGoalStatus> = moshi.adapter(
        FormGoalStatus::class.java, emptySet(), "status"
    )

    /**
     * Caches the defaults constructor found by reflection. Volatile makes a stored reference
     * visible to other threads, and concurrent first calls may each look it up and store an
     * equivalent handle.
     */
    @Volatile
    private var constructorRef: Constructor<FormGoal>? = null

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("FormGoal").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FormGoal {
        var id: String? = null
        var title: String? = null
        var startDate: LocalDate? = null
        var endDate: LocalDate? = null
        var details: String? = null
        var status: FormGoalStatus? = null
        reader.beginObject()
        // Each set bit means "use the default for this parameter"; -1 sets them all, and only bit
        // 5 (status) is ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id", "_id", reader
                    )
                }

                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title", "title", reader
                    )
                }

                2 -> {
                    startDate = localDateAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "startDate", "startDate", reader
                        )
                }

                // Nullable fields accept JSON null without error and do not touch mask0, since
                // they have no defaults.
                3 -> endDate = nullableLocalDateAdapter.fromJson(reader)
                4 -> details = nullableStringAdapter.fromJson(reader)

                5 -> {
                    status = formGoalStatusAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "status", "status", reader
                    )
                    // 0xffffffdf is -1 with bit 5 (value 32) cleared, recording that status was
                    // supplied.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example: if status appeared, mask0 is -1 and 0xffffffdf, which equals 0xffffffdf, so
        // this branch runs; if it never appeared, mask0 stays -1 and the reflective path below
        // runs.
        if (mask0 == 0xffffffdf.toInt()) {
            // All parameters with defaults are non-null, we can call the constructor
            return FormGoal(
                id = id ?: throw missingProperty("id", "_id", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                startDate = startDate
                    ?: throw missingProperty("startDate", "startDate", reader),
                endDate = endDate,
                details = details,
                status = status as FormGoalStatus
            )
        }
        // Reflectively invoke the synthetic defaults constructor, which applies default values
        val localConstructor: Constructor<FormGoal> = this.constructorRef
            ?: FormGoal::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                LocalDate::class.java,
                LocalDate::class.java,
                String::class.java,
                FormGoalStatus::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the synthetic constructor's layout: the six properties, then mask0,
        // then a null marker. Status arrives as null, and the still-set bit 5 makes the
        // constructor substitute UPCOMING. Required values are checked before the call.
        return localConstructor.newInstance(
            id ?: throw missingProperty("id", "_id", reader),
            title ?: throw missingProperty("title", "title", reader),
            startDate ?: throw missingProperty("startDate", "startDate", reader),
            endDate,
            details,
            status,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * endDate and details are written even when null; whether those null pairs reach the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FormGoal?) {
        // Null input is refused; wrapping this adapter with nullSafe is the way to write a null
        // FormGoal.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("startDate")
        localDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableLocalDateAdapter.toJson(writer, value_.endDate)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("status")
        formGoalStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
