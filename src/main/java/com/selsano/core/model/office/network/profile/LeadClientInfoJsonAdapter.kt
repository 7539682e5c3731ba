/*
 * Converts a LeadClientInfo to and from a flat JSON object with Moshi. fromJson matches each key
 * to its slot in options and hands the value to one of two shared nullable adapters. It skips keys
 * it does not know and then builds the object. toJson writes all sixteen keys in a fixed order.
 * The JSON key "unit" maps to the unitNumber property in both directions, so the two methods must
 * keep that pairing.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class LeadClientInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LeadClientInfo>() {

    /**
     * One String? adapter is shared by all fifteen string fields. The "relationToLead" argument is
     * only the field name Moshi puts in its error messages.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "relationToLead")

    private val nullableListOfStringAdapter: com.squareup.moshi.JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "fundings"
    )

    /**
     * selectName returns a key's position in this list, and the when in fromJson relies on it: 0
     * is relationToLead and 15 is status. Reordering or inserting a name here without renumbering
     * those branches would fill the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "relationToLead",
        "firstName",
        "lastName",
        "fundings",
        "quotedRate",
        "rateFrequency",
        "potentialWeeklyRecurringHours",
        "gender",
        "geoName",
        "enterprisePartner",
        "caseType",
        "address",
        "unit",
        "entryCode",
        "entryInstruction",
        "status"
    )

    /**
     * A key that is absent, or whose JSON value is null, leaves its field null. If a key appears
     * twice, the later value wins. An empty object gives a LeadClientInfo with every field null.
     */
    override fun fromJson(reader: JsonReader): LeadClientInfo? {
        reader.beginObject()
        var relationToLead: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var fundings: List<String>? = null
        var quotedRate: String? = null
        var rateFrequency: String? = null
        var potentialWeeklyRecurringHours: String? = null
        var gender: String? = null
        var geoName: String? = null
        var enterprisePartner: String? = null
        var caseType: String? = null
        var address: String? = null
        var unit: String? = null
        var entryCode: String? = null
        var entryInstruction: String? = null
        var status: String? = null
        
        while (reader.hasNext()) {
            // For example, {"unit":"4B","extra":1} works like this: "unit" is index 12 and sets
            // unit to "4B". "extra" is not in options, so it returns -1 and is dropped.
            when (reader.selectName(this.options)) {
                0 -> relationToLead = nullableStringAdapter.fromJson(reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> fundings = nullableListOfStringAdapter.fromJson(reader)
                4 -> quotedRate = nullableStringAdapter.fromJson(reader)
                5 -> rateFrequency = nullableStringAdapter.fromJson(reader)
                6 -> potentialWeeklyRecurringHours = nullableStringAdapter.fromJson(reader)
                7 -> gender = nullableStringAdapter.fromJson(reader)
                8 -> geoName = nullableStringAdapter.fromJson(reader)
                9 -> enterprisePartner = nullableStringAdapter.fromJson(reader)
                10 -> caseType = nullableStringAdapter.fromJson(reader)
                11 -> address = nullableStringAdapter.fromJson(reader)
                12 -> unit = nullableStringAdapter.fromJson(reader)
                13 -> entryCode = nullableStringAdapter.fromJson(reader)
                14 -> entryInstruction = nullableStringAdapter.fromJson(reader)
                15 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        // The local unit becomes unitNumber here, the only field whose JSON key differs from its
        // property name.
        return LeadClientInfo(
            relationToLead = relationToLead,
            firstName = firstName,
            lastName = lastName,
            fundings = fundings,
            quotedRate = quotedRate,
            rateFrequency = rateFrequency,
            potentialWeeklyRecurringHours = potentialWeeklyRecurringHours,
            gender = gender,
            geoName = geoName,
            enterprisePartner = enterprisePartner,
            caseType = caseType,
            address = address,
            unitNumber = unit,
            entryCode = entryCode,
            entryInstruction = entryInstruction,
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeadClientInfo?) {
        // This adapter never accepts a null object. Callers that may hold null must use the
        // nullSafe() wrapper, which writes a JSON null instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("relationToLead")
        nullableStringAdapter.toJson(writer, value_.relationToLead)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("fundings")
        nullableListOfStringAdapter.toJson(writer, value_.fundings)
        writer.name("quotedRate")
        nullableStringAdapter.toJson(writer, value_.quotedRate)
        writer.name("rateFrequency")
        nullableStringAdapter.toJson(writer, value_.rateFrequency)
        writer.name("potentialWeeklyRecurringHours")
        nullableStringAdapter.toJson(writer, value_.potentialWeeklyRecurringHours)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("geoName")
        nullableStringAdapter.toJson(writer, value_.geoName)
        writer.name("enterprisePartner")
        nullableStringAdapter.toJson(writer, value_.enterprisePartner)
        writer.name("caseType")
        nullableStringAdapter.toJson(writer, value_.caseType)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        // unitNumber is written back under "unit" so that fromJson can read its own output.
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unitNumber)
        writer.name("entryCode")
        nullableStringAdapter.toJson(writer, value_.entryCode)
        writer.name("entryInstruction")
        nullableStringAdapter.toJson(writer, value_.entryInstruction)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * This label only shows up when the adapter itself is printed or logged, and it plays no part
     * in the JSON.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("LeadClientInfo").append(')')
        }

}
