/*
 * Converts GeoConfiguration to and from a JSON object with Moshi. fromJson reads the object once.
 * It matches each key by its index in options, decodes the value with the adapter for that field's
 * type, and keeps it in a nullable local. After endObject it builds the data class and fails if a
 * required field never arrived. toJson writes all seven keys in a fixed order, using the same
 * delegate adapters, which are fetched from Moshi once at construction.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeoConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<GeoConfiguration>() {
  /**
   * The order of these names is the contract with the when in fromJson: selectName returns 0 for
   * geoId through 6 for expenseCategories.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("geoId",
      "excludeCgAvailabilityWhenDeterminingAvailabilityForJobs", "mileageReimbursementRate",
      "mileageUnit", "currency", "preferredUnitSystem", "expenseCategories")

  /**
   * Shared by geoId and currency, the two required strings; its nulls are rejected by the caller,
   * not by the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "geoId")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null decodes to Kotlin null instead of
   * failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "excludeCgAvailabilityWhenDeterminingAvailabilityForJobs")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "mileageReimbursementRate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mileageUnit")

  /**
   * The parameterized List<ExpenseCategory> type makes Moshi combine its list handling with the
   * element adapter for ExpenseCategory.
   */
  private val listOfExpenseCategoryAdapter: JsonAdapter<List<ExpenseCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExpenseCategory::class.java),
      emptySet(), "expenseCategories")

  /**
   * Capacity 38 is the exact length: "GeneratedJsonAdapter(" is 21, "GeoConfiguration" is 16, and
   * ")" is 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GeoConfiguration").append(')')
  }

  override fun fromJson(reader: JsonReader): GeoConfiguration {
    // Every local starts as null so that a key absent from the JSON can be told apart after the
    // loop and reported by missingProperty.
    var geoId: String? = null
    var excludeCgAvailabilityWhenDeterminingAvailabilityForJobs: Boolean? = null
    var mileageReimbursementRate: Double? = null
    var mileageUnit: String? = null
    var currency: String? = null
    var preferredUnitSystem: String? = null
    var expenseCategories: List<ExpenseCategory>? = null

    reader.beginObject()
    // A key repeated in the input is decoded again, and the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required field fails here with unexpectedNull. For example,
        // "geoId": null throws at this point, whereas omitting geoId throws missingProperty after
        // the loop.
        0 -> geoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoId", "geoId",
            reader)
        1 -> excludeCgAvailabilityWhenDeterminingAvailabilityForJobs =
            nullableBooleanAdapter.fromJson(reader)
        // For optional fields, a JSON null and a missing key both leave the value null, so the
        // result cannot distinguish them.
        2 -> mileageReimbursementRate = nullableDoubleAdapter.fromJson(reader)
        3 -> mileageUnit = nullableStringAdapter.fromJson(reader)
        4 -> currency = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currency", "currency", reader)
        5 -> preferredUnitSystem = nullableStringAdapter.fromJson(reader)
        6 -> expenseCategories = listOfExpenseCategoryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("expenseCategories", "expenseCategories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next selectName would read the
          // unknown value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here. For example, input containing only geoId and currency
    // fails on expenseCategories.
    return GeoConfiguration(
        geoId = geoId ?: throw Util.missingProperty("geoId", "geoId", reader),
        excludeCgAvailabilityWhenDeterminingAvailabilityForJobs =
        excludeCgAvailabilityWhenDeterminingAvailabilityForJobs,
        mileageReimbursementRate = mileageReimbursementRate,
        mileageUnit = mileageUnit,
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        preferredUnitSystem = preferredUnitSystem,
        expenseCategories = expenseCategories ?: throw Util.missingProperty("expenseCategories",
            "expenseCategories", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeoConfiguration?) {
    // Only a non-null instance can be written; callers needing null output must go through
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("geoId")
    stringAdapter.toJson(writer, value_.geoId)
    // Null optional values are still passed to the writer, which decides by its serializeNulls
    // setting whether the pair appears.
    writer.name("excludeCgAvailabilityWhenDeterminingAvailabilityForJobs")
    nullableBooleanAdapter.toJson(writer, value_.excludeCgAvailabilityWhenDeterminingAvailabilityForJobs)
    writer.name("mileageReimbursementRate")
    nullableDoubleAdapter.toJson(writer, value_.mileageReimbursementRate)
    writer.name("mileageUnit")
    nullableStringAdapter.toJson(writer, value_.mileageUnit)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("preferredUnitSystem")
    nullableStringAdapter.toJson(writer, value_.preferredUnitSystem)
    writer.name("expenseCategories")
    listOfExpenseCategoryAdapter.toJson(writer, value_.expenseCategories)
    writer.endObject()
  }
}
