/*
 * Reads and writes ExpenseCategory JSON objects by streaming, without reflection. Known keys are
 * matched by their position in the options table, and their values go into nullable locals. The
 * object is built only after the whole JSON object is read, so key order in the input does not
 * matter. Writing always emits the same four keys in a fixed order, mapping the property _icon
 * back to the key icon.
 */
package com.selsano.core.model.dto.auth

import com.selsano.core.model.dto.shared.LocalizableString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpenseCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ExpenseCategory>() {
    /**
     * Each name's index is its branch number in fromJson. The fourth entry is the JSON key icon,
     * not the property name _icon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "expenseCategoryId",
        "category",
        "rateType",
        "icon",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "expenseCategoryId")
    /**
     * Nested category objects are handed to whatever adapter Moshi resolves for LocalizableString.
     */
    private val localizableStringAdapter: JsonAdapter<LocalizableString> =
        moshi.adapter(LocalizableString::class.java, emptySet(), "category")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "_icon")

    override fun fromJson(reader: JsonReader): ExpenseCategory {
        var expenseCategoryId: String? = null
        var category: LocalizableString? = null
        var rateType: String? = null
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside the table give -1, and the name and value are both skipped so parsing
            // can go on with the next key.
            when (reader.selectName(options)) {
                0 -> expenseCategoryId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expenseCategoryId", "expenseCategoryId", reader)
                1 -> category = localizableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                2 -> rateType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rateType", "rateType", reader)
                // Only icon may be null, and a JSON null and an absent key both yield a null
                // _icon.
                3 -> icon = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return ExpenseCategory(
            expenseCategoryId = expenseCategoryId
                ?: throw Util.missingProperty("expenseCategoryId", "expenseCategoryId", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            rateType = rateType ?: throw Util.missingProperty("rateType", "rateType", reader),
            _icon = icon,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExpenseCategory?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("expenseCategoryId"); stringAdapter.toJson(writer, value_.expenseCategoryId)
        writer.name("category"); localizableStringAdapter.toJson(writer, value_.category)
        writer.name("rateType"); stringAdapter.toJson(writer, value_.rateType)
        writer.name("icon"); nullableStringAdapter.toJson(writer, value_._icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExpenseCategory)"
}
