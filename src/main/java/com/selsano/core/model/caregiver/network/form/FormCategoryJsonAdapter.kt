/*
 * Converts FormCategory to and from JSON with Moshi. fromJson reads the keys in any order, skips
 * unknown ones and records in a bitmask whether id was present. That mask chooses between the
 * plain constructor and the reflective defaults constructor, which generates an ObjectId id when
 * the key was absent. toJson always writes all four keys. Both directions share the per-type
 * adapters that are built once from the Moshi instance.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [FormCategory] [JsonAdapter] generated for [Moshi].
 */
class FormCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<FormCategory>() {
    /**
     * Each key's position in this list is the branch number in fromJson, and selectName returns -1
     * for any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "questions", "title",
            "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val mutableListOfQuestionAdapter: JsonAdapter<List<Question>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java),
            emptySet(), "questions")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<FormCategory>? = null

    override fun toString() = buildString(34) {
            append("GeneratedJsonAdapter(").append("FormCategory").append(')') }

    override fun fromJson(reader: JsonReader): FormCategory {
        var id: String? = null
        var questions: List<Question>? = null
        var title: String? = null
        var description: String? = null
        // Bit 0 stands for id, the only parameter with a default, and a set bit asks the defaults
        // constructor to supply it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id is rejected even though the property has a
                    // default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // The mask starts at -1 (0xffffffff), so once id is read it becomes exactly
                    // 0x7ffffffe; without an id it stays -1.
                    mask0 = mask0 and 0x7ffffffe
                }
                1 -> {
                    questions = mutableListOfQuestionAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("questions", "questions", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                3 -> {
                    // Both an explicit null and a missing key leave description null.
                    description = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when id was read, so no default is needed.
        if (mask0 == 0x7ffffffe) {
            // All parameters with defaults are set, invoke the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return FormCategory(
                id = id as String,
                questions = questions ?: throw Util.missingProperty("questions", "questions",
                        reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<FormCategory> = this.constructorRef ?:
                    FormCategory::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // If id was absent, null goes in its slot with mask0 = -1, and the synthetic
            // constructor substitutes the default. questions and title are still checked first and
            // throw if missing.
            return localConstructor.newInstance(id,
                questions ?: throw Util.missingProperty("questions", "questions", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                description,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FormCategory?) {
        // This adapter cannot write null, and callers who need null output wrap it in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Because id is always written, a generated default id is kept on the next read.
        stringAdapter.toJson(writer, value_.id)
        writer.name("questions")
        mutableListOfQuestionAdapter.toJson(writer, value_.questions)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
