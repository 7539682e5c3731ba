/*
 * Describes one visit as Moshi reads it. Non-null properties such as billing, client, id and
 * scheduledTime have no defaults, so Moshi rejects JSON that omits them, while the nullable ones
 * may be absent.
 */
package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleVisit(
        val approvedTime: ApprovedVisitTime?,
        val billing: Billing,
        val caregiver: VisitCaregiver?,
        val client: VisitClient,
        val id: String,
        val isEditable: Boolean,
        val repeat: RepeatBehavior?,
        val scheduledTime: VisitTime,
        val status: String,
        val visitType: String,
        val visitTypeId: String,
        val address: Address?,
        val isAdvertised: Boolean?,
        val appliedCount: Int?)
