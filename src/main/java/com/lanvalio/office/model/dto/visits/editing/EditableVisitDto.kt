/*
 * Holds the state of one visit while it is being edited. Identity and context fields, such as the
 * ids, user type, time zone, search month, editability and raw status, are read-only. Schedule,
 * people, billing, address, recurrence, warning and edit-reason fields are mutable, so an editing
 * flow can update the same instance in place. The raw status string is turned into a VisitStatus
 * on each read.
 */
package com.lanvalio.office.model.dto.visits.editing

import com.selsano.core.model.consts.visits.VisitStatus
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.data.visit.VisitEditReasonModel
import com.selsano.core.model.office.entity.DurationFormEntity
import com.selsano.core.model.office.entity.VisitConfigEntity
import com.selsano.core.model.office.network.visit.Address
import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.office.network.visit.VisitClient
import com.selsano.core.model.office.network.visit.billing.Billing
import com.selsano.core.model.office.network.visit.warnings.WarningsReport
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * mutable ones included, so changing a var changes equality and the hash.
 */
data class EditableVisitDto(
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
    var editReason: VisitEditReasonModel?,
    var previousVisitEditState: DurationFormEntity?,
    var visitConfig: VisitConfigEntity?,
    val apiEditReason: VisitEditReasonModel?,
    val canBeRestored: Boolean?,
    val visitCancellationReason: VisitEditReasonModel?,
    var restoreCancelledVisit: Boolean?,
    val completedTasksCount: Int?,
    val totalTasksCount: Int?

){
    /**
     * Computed again on every access by comparing entry names with the status string, ignoring
     * case. It returns null when visitStatus is null or no entry matches, so a string "active"
     * would match an entry named ACTIVE.
     */
    val visitStatusEnum: VisitStatus?
        get() = VisitStatus.entries.find { it.name.equals(visitStatus, true) }
}
