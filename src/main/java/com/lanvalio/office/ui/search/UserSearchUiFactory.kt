/*
 * Turns client, caregiver and lead entities into the matching search-result UI DTO variants, and
 * picks the empty-state text shown for each user type. Each overload builds the display name from
 * first and last name through the shared OfficeUiFactory and copies the entity's id, status,
 * number, geo and avatar across unchanged. The overloads differ in their extra fields and in how
 * they decide whether the row gets a hashed background. Both helper factories are created with
 * each UserSearchUiFactory instance.
 */
package com.lanvalio.office.ui.search

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.entity.CaregiverEntity
import com.selsano.core.model.office.entity.ClientEntity
import com.selsano.core.model.office.entity.LeadEntity
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.consts.profile.CaregiverStatus
import com.lanvalio.office.model.consts.profile.ClientStatus
import com.lanvalio.office.model.dto.UserSearchResultUiDto
import com.lanvalio.office.ui.OfficeUiFactory
import com.lanvalio.office.ui.components.factory.OfficeSubtitleFactory

class UserSearchUiFactory {
    private val officeUiFactory = OfficeUiFactory()
    private val subtitleFactory = OfficeSubtitleFactory()

    fun createUserSearchResultUiDto(client: ClientEntity, isRecent: Boolean): UserSearchResultUiDto.ClientResultUiDto {
        // The raw status string is matched against ClientStatus names ignoring case, so "inactive"
        // resolves to INACTIVE. A status that matches no name gives null, and that row is shown
        // without the hashed background.
        val clientStatus = ClientStatus.entries.firstOrNull { it.name.equals(client.status, ignoreCase = true) }

        // Only clients fill extraInfo, using enterprisePartner. The status field keeps the raw
        // string rather than the resolved enum.
        return UserSearchResultUiDto.ClientResultUiDto(
            id = client.profileId,
            name = officeUiFactory.getFullName(client.firstName, client.lastName),
            gender = client.gender,
            birthday = client.birthday,
            status = client.status,
            number = client.number,
            geo = client.geoName,
            extraInfo = client.enterprisePartner,
            avatarUrl = client.avatarUrl,
            showHashedBackground = clientStatus == ClientStatus.INACTIVE,
            isRecent = isRecent,
        )
    }

    fun createUserSearchResultUiDto(
        caregiver: CaregiverEntity,
        isRecent: Boolean,
    ): UserSearchResultUiDto.CaregiverResultUiDto {
        // This uses the same case-insensitive lookup as for clients but against CaregiverStatus.
        // Only INACTIVE turns on the hashed background.
        val caregiverStatus = CaregiverStatus.entries.firstOrNull { it.name.equals(caregiver.status, ignoreCase = true) }

        return UserSearchResultUiDto.CaregiverResultUiDto(
            id = caregiver.profileId,
            name = officeUiFactory.getFullName(caregiver.firstName, caregiver.lastName),
            gender = caregiver.gender,
            designation = caregiver.designation,
            status = caregiver.status,
            number = caregiver.number,
            geo = caregiver.geoName,
            extraInfo = null,
            avatarUrl = caregiver.avatarUrl,
            showHashedBackground = caregiverStatus == CaregiverStatus.INACTIVE,
            isRecent = isRecent,
        )
    }

    /**
     * Leads skip the status lookup, so showHashedBackground is always false. They show a subtitle
     * built by OfficeSubtitleFactory instead of gender or birthday fields.
     */
    fun createUserSearchResultUiDto(lead: LeadEntity, isRecent: Boolean): UserSearchResultUiDto.LeadResultUiDto {
        return UserSearchResultUiDto.LeadResultUiDto(
            id = lead.profileId,
            name = officeUiFactory.getFullName(lead.firstName, lead.lastName),
            status = lead.status,
            subtitle = subtitleFactory.getGeneralSubtitle(lead),
            number = lead.number,
            geo = lead.geoName,
            extraInfo = null,
            avatarUrl = lead.avatarUrl,
            showHashedBackground = false,
            isRecent = isRecent,
        )
    }

    fun createEmptyDto(type: LocalUserType): UserSearchResultUiDto.EmptyView {
        // The when is used as an expression without an else branch. Adding a LocalUserType value
        // therefore fails to compile until a string is mapped for it here.
        val emptyRes = when (type) {
            LocalUserType.CLIENT -> R.string.user_search_recent_clients_empty
            LocalUserType.CAREGIVER -> R.string.user_search_recent_caregivers_empty
            LocalUserType.LEAD -> R.string.user_search_recent_leads_empty
        }

        return UserSearchResultUiDto.EmptyView(emptyRes)
    }
}
