/*
 * Reads and writes PTOAvailablePayrollBalance as JSON in Moshi's generated style. fromJson accepts
 * keys in any order and requires locationId and payrollBalanceType to be present and non-null,
 * while availableBalance may be null or absent. A bit mask records whether the defaulted
 * availableBalance key appeared. That mask decides between the primary constructor and the
 * synthetic defaults constructor, which is looked up by reflection once and cached.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PTOAvailablePayrollBalanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PTOAvailablePayrollBalance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locationId", "availableBalance",
        "payrollBalanceType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "locationId")

    /**
     * The boxed Double type gives a null-safe adapter, so a JSON null becomes null instead of
     * failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "availableBalance")

    private val pTOPayrollBalanceTypeAdapter: JsonAdapter<PTOPayrollBalanceType> =
        moshi.adapter(PTOPayrollBalanceType::class.java, emptySet(), "payrollBalanceType")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads racing on
     * the first lookup each find and store an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PTOAvailablePayrollBalance>? = null

    /**
     * 48 is the length of "GeneratedJsonAdapter(PTOAvailablePayrollBalance)": 21 + 26 + 1.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PTOAvailablePayrollBalance").append(')')
    }

    public override fun fromJson(reader: JsonReader): PTOAvailablePayrollBalance {
        reader.beginObject()
        var locationId: String? = null
        var availableBalance: Double? = null
        var payrollBalanceType: PTOPayrollBalanceType? = null
        // All bits start set, meaning every defaulted parameter still needs its default; reading a
        // key clears that parameter's bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locationId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("locationId", "locationId", reader)

                1 -> {
                    availableBalance = nullableDoubleAdapter.fromJson(reader)
                    // Clears bit 1, the position of availableBalance among the constructor
                    // parameters: -1 and ~2 gives -3. A JSON null clears it too, so an explicit
                    // null is kept rather than defaulted.
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> payrollBalanceType = pTOPayrollBalanceTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("payrollBalanceType", "payrollBalanceType", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly
        if (mask0 == -3) {
            return PTOAvailablePayrollBalance(
                locationId = locationId ?: throw Util.missingProperty("locationId", "locationId",
                    reader),
                availableBalance = availableBalance,
                payrollBalanceType = payrollBalanceType ?: throw
                        Util.missingProperty("payrollBalanceType", "payrollBalanceType", reader)
            )
        } else {
            // The synthetic constructor takes the three properties, the mask and a marker; a set
            // bit in the mask makes it use that property's default, so the availableBalance passed
            // here is ignored.
            val localConstructor: Constructor<PTOAvailablePayrollBalance> = this.constructorRef ?:
                PTOAvailablePayrollBalance::class.java.getDeclaredConstructor(String::class.java,
                Double::class.javaObjectType, PTOPayrollBalanceType::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(locationId ?: throw Util.missingProperty("locationId",
                "locationId", reader), availableBalance, payrollBalanceType ?: throw
                    Util.missingProperty("payrollBalanceType", "payrollBalanceType", reader), mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PTOAvailablePayrollBalance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationId")
        stringAdapter.toJson(writer, value_.locationId)
        writer.name("availableBalance")
        nullableDoubleAdapter.toJson(writer, value_.availableBalance)
        writer.name("payrollBalanceType")
        pTOPayrollBalanceTypeAdapter.toJson(writer, value_.payrollBalanceType)
        writer.endObject()
    }
}
