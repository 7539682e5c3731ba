/*
 * A referrer organization, whose JSON form ReferrerOrganizationJsonAdapter reads and writes.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferrerOrganization(
    val id: String,
    val name: String,
    val notes: String?
)
