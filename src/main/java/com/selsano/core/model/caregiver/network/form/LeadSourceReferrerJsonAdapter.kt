/*
 * Converts a LeadSourceReferrer to and from a JSON object with two optional keys, "referrer" and
 * "organization". Each value is handled by its own adapter, taken once from the Moshi instance
 * passed in. Reading walks the object one key at a time and matches each name against a prebuilt
 * options list. A key that never appears leaves its field null. Writing names both keys in a fixed
 * order on every call; whether null values show up in the output depends on the writer's own null
 * setting.
 */
package com.selsano.core.model.caregiver.network.form

import com.selsano.core.model.caregiver.network.form.search.Referrer
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganization
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeadSourceReferrerJsonAdapter(moshi: Moshi) : JsonAdapter<LeadSourceReferrer>() {

   /**
    * The position of each name sets the index that selectName returns, so "referrer" is 0 and
    * "organization" is 1. Reordering this list without also changing the when branches would swap
    * the fields.
    */
   private val options = JsonReader.Options.of("referrer", "organization")
   private val nullableReferrerAdapter = moshi.adapter<Referrer?>(Referrer::class.java, emptySet(), "referrer")
   private val nullableReferrerOrganizationAdapter = moshi.adapter<ReferrerOrganization?>(ReferrerOrganization::class.java, emptySet(), "organization")

   override fun toString(): String { val sb = StringBuilder(40); sb.append("GeneratedJsonAdapter(LeadSourceReferrer)"); return sb.toString() }

   override fun fromJson(reader: JsonReader): LeadSourceReferrer {
      var referrer: Referrer? = null
      var organization: ReferrerOrganization? = null

      reader.beginObject()
      while (reader.hasNext()) {
         // selectName returns -1 for any name not in options.
         when (reader.selectName(this.options)) {
            0 -> {
               referrer = this.nullableReferrerAdapter.fromJson(reader)
            }
            1 -> {
               organization = this.nullableReferrerOrganizationAdapter.fromJson(reader)
            }
            -1 -> {
               // Both the unmatched name and its value must be consumed, or the next loop pass
               // would read that value as a name. Skipping them lets objects with extra keys still
               // parse.
               reader.skipName()
               reader.skipValue()
            }
         }
      }

      reader.endObject()
      // For example, {} and {"other":1} both yield a LeadSourceReferrer with both fields null.
      return LeadSourceReferrer(referrer = referrer, organization = organization)
   }

   override fun toJson(writer: JsonWriter, value_: LeadSourceReferrer?) {
      // Only a nullable property inside the object may be null here; a null object itself is
      // refused.
      if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
      writer.beginObject()
      writer.name("referrer")
      this.nullableReferrerAdapter.toJson(writer, value_.referrer)
      writer.name("organization")
      this.nullableReferrerOrganizationAdapter.toJson(writer, value_.organization)
      writer.endObject()
   }
}
