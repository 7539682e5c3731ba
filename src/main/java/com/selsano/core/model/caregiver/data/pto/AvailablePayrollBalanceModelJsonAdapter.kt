/*
 * Converts AvailablePayrollBalanceModel to and from a JSON object with Moshi. Each field goes
 * through a per-type adapter obtained once from the Moshi instance at construction. Reading
 * gathers fields into nullable locals in any key order, then builds the model, failing if a
 * required field is absent or null. Writing emits the three names in a fixed order.
 */
package com.selsano.core.model.caregiver.data.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailablePayrollBalanceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailablePayrollBalanceModel>() {
    /**
     * The name order here fixes the indices selectName returns: 0 locationId, 1 availableBalance,
     * 2 payrollBalanceType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationId",
            "availableBalance", "payrollBalanceType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "locationId")

    // Boxed type so that JSON nulls are accepted
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "availableBalance")

    private val payrollBalanceTypeModelAdapter: JsonAdapter<PayrollBalanceTypeModel> =
            moshi.adapter(PayrollBalanceTypeModel::class.java, emptySet(), "payrollBalanceType")

    override fun toString(): String = "GeneratedJsonAdapter(AvailablePayrollBalanceModel)"

    override fun fromJson(reader: JsonReader): AvailablePayrollBalanceModel {
        reader.beginObject()
        var locationId: String? = null
        var availableBalance: Double? = null
        var payrollBalanceType: PayrollBalanceTypeModel? = null

        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "locationId", "locationId", reader)

                // A JSON null or an absent key leaves availableBalance null without error.
                1 -> availableBalance = nullableDoubleAdapter.fromJson(reader)

                2 -> payrollBalanceType = payrollBalanceTypeModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull(
                        "payrollBalanceType", "payrollBalanceType", reader)

                -1 -> {
                    // Unknown keys are consumed name and value, keeping the reader aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing required field throws here, after the whole object is read; an explicit null
        // already threw inside the loop.
        return AvailablePayrollBalanceModel(
                locationId = locationId ?: throw Util.missingProperty("locationId",
                        "locationId", reader),
                availableBalance = availableBalance,
                payrollBalanceType = payrollBalanceType ?: throw Util.missingProperty(
                        "payrollBalanceType", "payrollBalanceType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailablePayrollBalanceModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationId")
        stringAdapter.toJson(writer, value_.locationId)
        writer.name("availableBalance")
        // The name is written before the value even when availableBalance is null; whether the
        // pair then appears depends on the writer's null setting.
        nullableDoubleAdapter.toJson(writer, value_.availableBalance)
        writer.name("payrollBalanceType")
        payrollBalanceTypeModelAdapter.toJson(writer, value_.payrollBalanceType)
        writer.endObject()
    }
}
