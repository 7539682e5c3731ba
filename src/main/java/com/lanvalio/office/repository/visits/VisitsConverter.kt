/*
 * Converts network visit models and user profiles into local visit entities. Schedule visits
 * become ScheduleVisitsEntity rows tied to the viewing profile and a search month. A fetched
 * single visit becomes an EditableVisitsEntity whose times are split into local date and time
 * parts. Two builders produce mostly empty editable entities, seeded from profiles, for starting a
 * new visit. The class keeps no state, so its methods can be called in any order, and every
 * timestamp is shifted into the visit's own time zone before use.
 */
package com.lanvalio.office.repository.visits

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.entity.EditableVisitsEntity
import com.selsano.core.model.office.entity.ScheduleVisitsEntity
import com.selsano.core.model.office.network.profile.CaregiverProfile
import com.selsano.core.model.office.network.profile.ClientProfile
import com.selsano.core.model.office.network.visit.CaregiverScheduleVisit
import com.selsano.core.model.office.network.visit.ClientScheduleVisit
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.office.network.visit.VisitClient
import com.lanvalio.core.network.model.office.visit.editing.SingleVisit
import com.lanvalio.office.model.dto.UserMetadata
import com.lanvalio.core.data.repository.office.visit.editing.asEntity
import core.common.ext.toYearMonth
import java.time.YearMonth
import java.time.ZoneId

class VisitsConverter {

    /**
     * Builds a schedule row from the client's side. The client is left null because the owning
     * profile is the client, and the visit's caregiver is kept. ZoneId.of throws if timeZoneId is
     * not a valid zone id.
     */
    fun mapClientScheduleVisit(
        visit: ClientScheduleVisit,
        clientProfile: ClientProfile,
        searchMonth: YearMonth
    ): ScheduleVisitsEntity {
        return ScheduleVisitsEntity(
            id = visit.id,
            profileId = clientProfile.id,
            userType = LocalUserType.CLIENT,
            scheduledStartTime = visit.time.startTime.atZoneSameInstant(ZoneId.of(visit.time.timeZoneId)),
            scheduledEndTime = visit.time.endTime.atZoneSameInstant(ZoneId.of(visit.time.timeZoneId)),
            client = null,
            caregiver = visit.caregiver,
            searchMonth = searchMonth,
            visitStatus = visit.status,
            repeatBehavior = visit.repeat,
            visitType = visit.visitType,
            appliedCount = visit.appliedCount,
        )
    }

    /**
     * Caregiver-side counterpart of mapClientScheduleVisit. The caregiver is rebuilt from the
     * caregiver profile instead of being taken from the visit, and appliedCount is always null for
     * this user type.
     */
    fun mapCaregiverScheduleVisit(
        visit: CaregiverScheduleVisit,
        caregiverProfile: CaregiverProfile,
        searchMonth: YearMonth
    ): ScheduleVisitsEntity {
        // The arguments are positional, so their order must follow VisitCaregiver's constructor.
        // profileId below is read back from this object.
        val caregiver = VisitCaregiver(
            caregiverProfile.firstName,
            caregiverProfile.lastName,
            caregiverProfile.designation,
            caregiverProfile.gender,
            caregiverProfile.geoName,
            caregiverProfile.id,
            caregiverProfile.phoneNumber,
            caregiverProfile.avatarUrl,
        )
        return ScheduleVisitsEntity(
            id = visit.id,
            profileId = caregiver.profileId,
            userType = LocalUserType.CAREGIVER,
            scheduledStartTime = visit.time.startTime.atZoneSameInstant(ZoneId.of(visit.time.timeZoneId)),
            scheduledEndTime = visit.time.endTime.atZoneSameInstant(ZoneId.of(visit.time.timeZoneId)),
            caregiver = caregiver,
            client = visit.client,
            searchMonth = searchMonth,
            visitStatus = visit.status,
            repeatBehavior = visit.repeat,
            visitType = visit.visitType,
            appliedCount = null,
        )
    }

    /**
     * Maps one visit for the profile and user type held in userMetadata. visitId is stored next to
     * visit.id as a separate value. restoreCancelledVisit defaults to null and is passed through
     * unchanged.
     */
    fun convertSingleVisitToEntity(
        visit: SingleVisit,
        userMetadata: UserMetadata,
        visitId: String,
        restoreCancelledVisit: Boolean? = null
    ): EditableVisitsEntity {
        val timeZoneId = visit.scheduledTime.timeZoneId
        val zoneId = ZoneId.of(timeZoneId)
        // Shifting keeps the instant but changes the wall clock. For example, 09:00 at offset
        // +00:00 in a +02:00 zone becomes 11:00, and the date and time parts below come from this
        // shifted value. The month field is instead derived from the unshifted startTime.
        val start = visit.scheduledTime.startTime.atZoneSameInstant(zoneId)
        val end = visit.scheduledTime.endTime.atZoneSameInstant(zoneId)
        // Approved times are optional. If approvedTime or either of its ends is null, the matching
        // approved field stays null.
        val approvedStart = visit.approvedTime?.startTime?.atZoneSameInstant(zoneId)
        val approvedEnd = visit.approvedTime?.endTime?.atZoneSameInstant(zoneId)
        // Falls back to the client's current care location when the visit has no own address
        val clientAddress =
            visit.address ?: visit.client.addresses?.firstOrNull { address ->
                address.isCurrentCareLocation
            }

        // Arguments are positional, so their order must match EditableVisitsEntity's constructor.
        // The false flag and the nulls fill fields that this mapping has no source for.
        return EditableVisitsEntity(
            visit.id,
            visitId,
            userMetadata.profileId,
            userMetadata.userType,
            false,
            timeZoneId,
            visit.isEditable,
            visit.status,
            visit.scheduledTime.startTime.toYearMonth(),
            visit.visitType,
            visit.visitTypeId,
            visit.repeat,
            visit.client,
            visit.caregiver,
            start.toLocalDate(),
            end.toLocalDate(),
            start.toLocalTime(),
            end.toLocalTime(),
            approvedStart?.toLocalTime(),
            approvedEnd?.toLocalTime(),
            visit.billing,
            clientAddress,
            null,
            null,
            null,
            visit.isAdvertised,
            visit.appliedCount,
            null,
            null,
            null,
            visit.editReason?.asEntity(),
            visit.canBeRestored,
            visit.cancellationReason?.asEntity(),
            restoreCancelledVisit,
            visit.completedTasksCount,
            visit.totalTasksCount,
        )
    }

    /**
     * Builds a placeholder for a new client visit. The first argument is null, editable is set to
     * true, the month is the current one, and only the client and its current care location are
     * filled. VisitClient gets a new empty ArrayList on each call.
     */
    fun getTempClientVisit(profile: ClientProfile, visitId: String) : EditableVisitsEntity {
        val client = VisitClient(
            profile.firstName,
            profile.lastName,
            profile.age,
            profile.birthday,
            profile.gender,
            profile.geoName,
            profile.id,
            profile.avatarUrl,
            profile.addresses,
            ArrayList(),
            profile.phoneNumber,
        )
        // The address is the first one flagged isCurrentCareLocation. It is null when addresses is
        // null or no entry matches.
        return EditableVisitsEntity(
            null,
            visitId,
            client.profileId,
            LocalUserType.CLIENT,
            false,
            profile.timezone,
            true,
            null,
            YearMonth.now(),
            null,
            null,
            null,
            client,
            null,
            null, null, null, null, null, null, null,
            client.addresses?.firstOrNull { address -> address.isCurrentCareLocation },
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
        )
    }

    /**
     * Same placeholder, but with the CAREGIVER user type. The profile id and timezone still come
     * from the client profile, and the caregiver is built from caregiverProfile.
     */
    fun getTempCaregiverVisit(
        clientProfile: ClientProfile,
        caregiverProfile: CaregiverProfile,
        visitId: String
    ) : EditableVisitsEntity {
        val client = VisitClient(
            clientProfile.firstName,
            clientProfile.lastName,
            clientProfile.age,
            clientProfile.birthday,
            clientProfile.gender,
            clientProfile.geoName,
            clientProfile.id,
            clientProfile.avatarUrl,
            clientProfile.addresses,
            ArrayList(),
            clientProfile.phoneNumber,
        )
        // Built with the same argument order as in mapCaregiverScheduleVisit, so both entity kinds
        // carry caregiver data in the same layout.
        val caregiver = VisitCaregiver(
            caregiverProfile.firstName,
            caregiverProfile.lastName,
            caregiverProfile.designation,
            caregiverProfile.gender,
            caregiverProfile.geoName,
            caregiverProfile.id,
            caregiverProfile.phoneNumber,
            caregiverProfile.avatarUrl,
        )
        return EditableVisitsEntity(
            null,
            visitId,
            client.profileId,
            LocalUserType.CAREGIVER,
            false,
            clientProfile.timezone,
            true,
            null,
            YearMonth.now(),
            null,
            null,
            null,
            client,
            caregiver,
            null, null, null, null, null, null, null,
            client.addresses?.firstOrNull { address -> address.isCurrentCareLocation },
            null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
        )

    }

}
