/*
 * Represents one client entry parsed from JSON, with an optional care-plan summary. The derived
 * name joins the first and last names with a single space.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Client(
    val clientId: String,
    val clientNumber: String?,
    val clientFirstName: String?,
    val clientLastName: String?,
    val isInCareTeam: Boolean,
    val careplanInfo: CareplanInfo?
) {
    // custom fields
    val name: String
        get() {
            // A missing part blanks the whole name: first name "X" with a null last name gives "",
            // not "X".
            val clientFirstName = this.clientFirstName ?: return ""
            val clientLastName = this.clientLastName ?: return ""
            return "$clientFirstName $clientLastName"
        }
}
