/*
 * Converts visit-editing data between the stored EditableVisitsEntity and EditableVisitDto, and
 * maps a local user type to the matching search mode. toDto and toEntity mirror each other field
 * for field. Plain values pass through unchanged, while the three nullable reason objects go
 * through asExternalModel in one direction and asEntity in the other. The user-type mapping is a
 * one-to-one switch over the three known values.
 */
package com.lanvalio.office.ext

import com.selsano.core.model.office.consts.UserSearchMode
import com.selsano.core.model.office.entity.EditableVisitsEntity
import com.selsano.core.model.office.entity.asEntity
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto

/**
 * Builds the DTO with named arguments from every entity field. editReason, apiEditReason and
 * visitCancellationReason stay null when the entity holds null, because the safe call skips
 * asExternalModel; otherwise they are converted. A field added to both types must also be added
 * here, or the DTO gets whatever default its constructor supplies.
 */
fun EditableVisitsEntity.toDto(): EditableVisitDto {
    return EditableVisitDto(
        apiVisitId = this.apiVisitId,
        id = this.id,
        profileId = this.profileId,
        userType = this.userType,
        visitType = this.visitType,
        visitTypeId = this.visitTypeId,
        searchMonth = this.searchMonth,
        repeatBehavior = this.repeatBehavior,
        client = this.client,
        caregiver = this.caregiver,
        startDate = this.startDate,
        endDate = this.endDate,
        scheduledStartTime = this.scheduledStartTime,
        scheduledEndTime = this.scheduledEndTime,
        approvedStartTime = this.approvedStartTime,
        approvedEndTime = this.approvedEndTime,
        billing = this.billing,
        address = this.address,
        modificationDate = this.modificationDate,
        visitRecurrence = this.visitRecurrence,
        editReason = this.editReason?.asExternalModel(),
        previousVisitEditState = this.previousVisitEditState,
        visitConfig = this.visitConfig,
        apiEditReason = this.apiEditReason?.asExternalModel(),
        visitCancellationReason = this.visitCancellationReason?.asExternalModel(),
        completedTasksCount = this.completedTasksCount,
        totalTasksCount = this.totalTasksCount,

        visitStatus = this.visitStatus,

        timeZoneId = this.timeZoneId,
        isEditable = this.isEditable,
        isDraftVisit = this.isDraftVisit,
        isAdvertised = this.isAdvertised,
        warningsReport = this.warningsReport,
        canBeRestored = this.canBeRestored,
        restoreCancelledVisit = this.restoreCancelledVisit,
        appliedCount = this.appliedCount,
    )
}

/**
 * Reverse of toDto: the three reason models go back through asEntity and the rest pass unchanged.
 * Keep this argument list in step with toDto, so that an entity turned into a DTO and back keeps
 * the same plain fields.
 */
fun EditableVisitDto.toEntity(): EditableVisitsEntity {
    return EditableVisitsEntity(
        apiVisitId = this.apiVisitId,
        id = this.id,
        profileId = this.profileId,
        userType = this.userType,
        visitType = this.visitType,
        visitTypeId = this.visitTypeId,
        searchMonth = this.searchMonth,
        repeatBehavior = this.repeatBehavior,
        client = this.client,
        caregiver = this.caregiver,
        startDate = this.startDate,
        endDate = this.endDate,
        scheduledStartTime = this.scheduledStartTime,
        scheduledEndTime = this.scheduledEndTime,
        approvedStartTime = this.approvedStartTime,
        approvedEndTime = this.approvedEndTime,
        billing = this.billing,
        address = this.address,
        modificationDate = this.modificationDate,
        visitRecurrence = this.visitRecurrence,
        editReason = this.editReason?.asEntity(),
        previousVisitEditState = this.previousVisitEditState,
        visitConfig = this.visitConfig,
        apiEditReason = this.apiEditReason?.asEntity(),
        visitCancellationReason = this.visitCancellationReason?.asEntity(),
        completedTasksCount = this.completedTasksCount,
        totalTasksCount = this.totalTasksCount,

        visitStatus = this.visitStatus,

        timeZoneId = this.timeZoneId,
        isEditable = this.isEditable,
        isDraftVisit = this.isDraftVisit,
        isAdvertised = this.isAdvertised,
        warningsReport = this.warningsReport,
        canBeRestored = this.canBeRestored,
        restoreCancelledVisit = this.restoreCancelledVisit,
        appliedCount = this.appliedCount,
    )
}

/**
 * Maps each user type to the search mode of the same name; for example, LEAD gives
 * UserSearchMode.LEAD. The when has no else branch, so it compiles only while these three cases
 * cover every LocalUserType. Adding a value forces a new branch here.
 */
fun com.selsano.core.model.office.consts.LocalUserType.toUserSearchMode(): UserSearchMode {
    return when (this) {
        com.selsano.core.model.office.consts.LocalUserType.CLIENT -> UserSearchMode.CLIENT
        com.selsano.core.model.office.consts.LocalUserType.CAREGIVER -> UserSearchMode.CAREGIVER
        com.selsano.core.model.office.consts.LocalUserType.LEAD -> UserSearchMode.LEAD
    }
}
