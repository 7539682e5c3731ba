/*
 * Holds one visit as read from JSON, with Moshi's generated adapter mapping each JSON key onto a
 * constructor property. Properties with non-null types must be present and non-null in the payload
 * or parsing fails, while nullable ones may be missing or null.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.selsano.core.model.office.network.visit.Address
import com.selsano.core.model.office.network.visit.ApprovedVisitTime
import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.office.network.visit.VisitClient
import com.selsano.core.model.office.network.visit.VisitTime
import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleVisit(
    @Json(name = "approvedTime") val approvedTime: ApprovedVisitTime?,
    @Json(name = "billing") val billing: Billing,
    @Json(name = "caregiver") val caregiver: VisitCaregiver?,
    @Json(name = "client") val client: VisitClient,
    @Json(name = "id") val id: String,
    @Json(name = "isEditable") val isEditable: Boolean,
    @Json(name = "repeat") val repeat: RepeatBehavior?,
    @Json(name = "scheduledTime") val scheduledTime: VisitTime,
    @Json(name = "status") val status: String,
    @Json(name = "visitType") val visitType: String,
    @Json(name = "visitTypeId") val visitTypeId: String,
    @Json(name = "address") val address: Address?,
    @Json(name = "isAdvertised") val isAdvertised: Boolean?,

    @Json(name = "appliedCount") val appliedCount: Int?,
    @Json(name = "editReason") val editReason: VisitEditReasonResponse?,
    @Json(name = "canBeRestored") val canBeRestored: Boolean?,

    @Json(name = "cancellationReason") val cancellationReason: VisitCancellationReason?,
    @Json(name = "completedTasksCount") val completedTasksCount: Int?,
    @Json(name = "totalTasksCount") val totalTasksCount: Int?,
)
