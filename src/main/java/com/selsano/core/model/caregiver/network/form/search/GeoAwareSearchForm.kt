/*
 * Holds two required strings, geoId and searchText, for Moshi JSON conversion.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeoAwareSearchForm(
    val geoId: String,
    val searchText: String
) {
}
