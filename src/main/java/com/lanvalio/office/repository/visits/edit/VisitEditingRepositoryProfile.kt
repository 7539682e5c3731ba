/*
 * Fetches the profile a visit edit needs, choosing the client or caregiver lookup by user type.
 * Leads are rejected with IllegalArgumentException.
 */
package com.lanvalio.office.repository.visits.edit

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.profile.UserProfile

internal suspend fun VisitEditingRepository.loadProfile(
    userType: LocalUserType,
    profileId: String
): UserProfile? {
    return when (userType) {
        LocalUserType.CLIENT -> getClientProfile(profileId)
        LocalUserType.CAREGIVER -> getCaregiverProfile(profileId)
        LocalUserType.LEAD -> throw IllegalArgumentException("Visit Editing is not supported for Leads")
    }
}
