/*
 * Holds referral details for a lead as four optional strings.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeadReferrerInfo(
    val referrer: String?,
    val referrerNotes: String?,
    val organization: String?,
    val organizationNotes: String?
)
