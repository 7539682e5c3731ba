/*
 * Holds the local state of a visit, plus two mappers from network and data models into entity
 * types. Identity and context fields are val, and the rest are var. All of them are constructor
 * properties of a data class, so reassigning a var changes equals and hashCode. An instance must
 * not be mutated while it serves as a key in a hash-based collection.
 */
package com.selsano.core.model.office.entity

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.data.visit.VisitEditReasonModel
import com.selsano.core.model.office.network.request.DurationFormRequestBody
import com.selsano.core.model.office.network.visit.Address
import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.office.network.visit.VisitClient
import com.selsano.core.model.office.network.visit.billing.Billing
import com.selsano.core.model.office.network.visit.warnings.WarningsReport
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth

data class EditableVisitsEntity(
    val apiVisitId: String?,
    val id: String,
    val profileId: String,
    val userType: LocalUserType,
    val isDraftVisit: Boolean,
    val timeZoneId: String,
    val isEditable: Boolean,
    val visitStatus: String?,
    val searchMonth: YearMonth,
    var visitType: String?,
    var visitTypeId: String?,
    var repeatBehavior: RepeatBehavior?,
    var client: VisitClient,
    var caregiver: VisitCaregiver?,
    var startDate: LocalDate?,
    var endDate: LocalDate?,
    var scheduledStartTime: LocalTime?,
    var scheduledEndTime: LocalTime?,
    var approvedStartTime: LocalTime?,
    var approvedEndTime: LocalTime?,
    var billing: Billing?,
    var address: Address?,
    var modificationDate: LocalDate?,
    var visitRecurrence: String?,
    var warningsReport: WarningsReport?,
    var isAdvertised: Boolean?,
    var appliedCount: Int?,
    var editReason: VisitConfigEntity.VisitEditReasonEntity?,
    var previousVisitEditState: DurationFormEntity?,
    var visitConfig: VisitConfigEntity?,
    val apiEditReason: VisitConfigEntity.VisitEditReasonEntity?,
    val canBeRestored: Boolean?,
    val visitCancellationReason: VisitConfigEntity.VisitEditReasonEntity?,
    val restoreCancelledVisit: Boolean?,
    val completedTasksCount: Int?,
    val totalTasksCount: Int?
)

/**
 * Carries id and text across unchanged.
 */
fun VisitEditReasonModel.asEntity() = VisitConfigEntity.VisitEditReasonEntity(id = id, text = text)

/**
 * A field-for-field copy of the nine values that DurationFormEntityJsonAdapter reads and writes.
 * The same Billing instance is shared, not duplicated.
 */
fun DurationFormRequestBody.asEntity() = DurationFormEntity(id = id, caregiverId = caregiverId,
    clientId = clientId, visitTypeId = visitTypeId, startTime = startTime, endTime = endTime,
    timeZoneId = timeZoneId, billing = billing,
    wasCaregiverChangedWithoutManualRateChange = wasCaregiverChangedWithoutManualRateChange)
