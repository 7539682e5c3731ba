/*
 * Converts a Billing to JSON text and back with the shared moshi instance; parsing a JSON null
 * yields null.
 */
package com.selsano.core.model.office.converters

import com.selsano.core.model.json.moshi
import com.selsano.core.model.office.network.visit.billing.Billing

class BillingTypeConverter {

    fun billingToString(input: Billing): String = moshi.adapter(Billing::class.java).toJson(input)

    fun stringToBilling(input: String): Billing? = moshi.adapter(Billing::class.java).fromJson(input)
}
