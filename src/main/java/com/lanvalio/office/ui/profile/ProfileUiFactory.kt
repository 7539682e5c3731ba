/*
 * Turns a client, caregiver or lead profile into an ordered flat list of ProfileUiDto rows for the
 * profile screen. generateUserProfileFromData picks a builder by the profile's runtime type. Each
 * builder appends section headers and the fields under them in a fixed order, and shares private
 * helpers for assignees, tags and tool buttons. Missing text becomes an empty string and unmatched
 * status-like strings fall back to the profile_empty_field resource, so each row still appears.
 * Timestamps are shifted into the device's default zone and formatted with one shared pattern.
 */
package com.lanvalio.office.ui.profile

import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.consts.ProfileTag
import com.selsano.core.model.office.network.profile.CaregiverProfile
import com.selsano.core.model.office.network.profile.ClientProfile
import com.selsano.core.model.office.network.profile.LeadProfile
import com.selsano.core.model.office.network.profile.ProfileAssignee
import com.selsano.core.model.office.network.profile.UserProfile
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.consts.profile.CaregiverStatus
import com.lanvalio.office.model.consts.profile.ClientStatus
import com.lanvalio.office.model.consts.profile.Gender
import com.lanvalio.office.model.consts.profile.HiredState
import com.lanvalio.office.model.consts.profile.LeadQualificationStatus
import com.lanvalio.office.model.consts.profile.ProfileTool
import com.lanvalio.office.model.dto.profile.ProfileTagDto
import com.lanvalio.office.model.dto.profile.ProfileToolDto
import com.lanvalio.office.model.dto.profile.ProfileUiDto
import com.lanvalio.office.ui.OfficeUiFactory

import java.time.ZoneId

/**
 * Holds no per-profile state, so one instance can build any number of profiles and each call
 * returns a fresh list.
 */
class ProfileUiFactory {
    /**
     * Used only by the lead builder, to join first and last names for the lead and for its linked
     * client.
     */
    private val officeUiFactory = OfficeUiFactory()

    /**
     * The when has no else branch, so the three subtypes plus null must cover every case; the
     * compiler requires this. prospectsEnabled matters only for leads. A null profile yields a
     * single ProfileEmptyView and no headers.
     */
    fun generateUserProfileFromData(profile: UserProfile?, prospectsEnabled: Boolean): List<ProfileUiDto> {
        return when (profile) {
            is ClientProfile -> generateClientProfileFromData(profile)
            is CaregiverProfile -> generateCaregiverProfileFromData(profile)
            is LeadProfile -> generateLeadProfileFromData(profile, prospectsEnabled)
            null -> listOf(ProfileUiDto.ProfileEmptyView)
        }
    }

    /**
     * Rows follow a fixed order: tools, client information, allergies, assignees, then tags. Each
     * section starts with a ProfileSectionHeader.
     */
    fun generateClientProfileFromData(
        profile: ClientProfile,
    ): List<ProfileUiDto> {
        val uiList = mutableListOf<ProfileUiDto>()

        //Tools
        uiList.add(ProfileUiDto.ProfileSectionHeader(com.selsano.core.designsystem.R.drawable.fa_circle_info_regular, R.string.profile_client_tools_section))
        // A client gets only the documents tool, keyed by the CLIENT user type and the profile id.
        val tool = generateFormActionToolDto(LocalUserType.CLIENT, profile.id)
        uiList.add(ProfileUiDto.ProfileToolsField(listOf(tool)))

        //Client Information
        uiList.add(
            ProfileUiDto.ProfileSectionHeader(
                com.selsano.core.designsystem.R.drawable.fa_circle_info_regular,
                R.string.profile_client_information_section,
            ),
        )
        // orEmpty turns a null into "", so the row is always added and shown blank rather than
        // dropped.
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_phone_heading, profile.phoneNumber.orEmpty()))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_primary_address_heading, profile.address.orEmpty()))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_unit_number_heading, profile.unitNumber.orEmpty()))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_entry_code_heading, profile.entryCode.orEmpty()))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_entry_instructions_heading, profile.entryInstruction.orEmpty()))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_case_type_heading, profile.caseType.orEmpty()))
        // The match ignores case, so a raw status of "prospect" resolves to ClientStatus.PROSPECT.
        // A null or unknown status matches no entry, because equals with a null argument is false,
        // and the row falls back to the empty-field resource.
        uiList.add(
            ProfileUiDto.ProfileResDataField(
                R.string.profile_status_heading,
                ClientStatus.entries.find { it.name.equals(profile.status, true) }?.stringRes ?: R.string.profile_empty_field,
            ),
        )
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_payor_heading, profile.payor.orEmpty()))
        uiList.add(
            ProfileUiDto.ProfileRawDataField(
                R.string.profile_important_client_details_heading,
                profile.textNotes.orEmpty(),
            ),
        )
        uiList.add(
            ProfileUiDto.ProfileRawDataField(
                R.string.profile_important_notes_heading,
                profile.importantNote.orEmpty(),
            ),
        )

        //Allergies
        uiList.add(
            ProfileUiDto.ProfileSectionHeader(
                com.selsano.core.designsystem.R.drawable.fa_virus_regular,
                R.string.profile_allergies_section,
            ),
        )
        // allergies is read without a null check, so the profile always carries an allergies
        // object; only its three text parts may be null.
        val nonNullAllergies = profile.allergies
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_allergies_medication_heading, nonNullAllergies.med.orEmpty()))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_allergies_food_heading, nonNullAllergies.food.orEmpty()))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_allergies_contact_heading, nonNullAllergies.contact.orEmpty()))

        //Assignees
        uiList.add(
            ProfileUiDto.ProfileSectionHeader(
                com.selsano.core.designsystem.R.drawable.fa_people_group_regular,
                R.string.profile_assignees_section,
            ),
        )
        // The assignees helper returns a list and is added with addAll. The tags helper below
        // returns a single row and uses add.
        uiList.addAll(generateAssigneesUi(profile.assignees))

        //Tags
        uiList.add(ProfileUiDto.ProfileSectionHeader(com.selsano.core.designsystem.R.drawable.fa_tags_regular, R.string.profile_tags_section))
        uiList.add(generateTagsUi(profile.tags))

        return uiList
    }

    /**
     * Rows follow a fixed order: tools, caregiver information, employment information, assignees,
     * then tags. The header and tool layout matches the client builder, with CAREGIVER as the
     * tool's user type.
     */
    fun generateCaregiverProfileFromData(
        profile: CaregiverProfile,
    ): List<ProfileUiDto> {
        val uiList = mutableListOf<ProfileUiDto>()
        // A new formatter is built on every call from the shared pattern. It prints the full month
        // name, the day without padding and a four-digit year.
        val dateFormatter = LocalizedDateTimeFormatter.ofPattern(dateFormat)

        //Tools
        uiList.add(ProfileUiDto.ProfileSectionHeader(com.selsano.core.designsystem.R.drawable.fa_circle_info_regular, R.string.profile_caregiver_tools_section))
        val tool = generateFormActionToolDto(LocalUserType.CAREGIVER, profile.id)
        uiList.add(ProfileUiDto.ProfileToolsField(listOf(tool)))

        //Caregiver Information
        uiList.add(
            ProfileUiDto.ProfileSectionHeader(
                com.selsano.core.designsystem.R.drawable.fa_circle_info_regular,
                R.string.profile_caregiver_information_section,
            ),
        )
        // number is passed without orEmpty, so it is a non-null value and always shown.
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_number_heading, profile.number))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_phone_heading, profile.phoneNumber.orEmpty()))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_address_heading, profile.address.orEmpty()))
        // The birthday is formatted as it is. It is not moved into the system zone like the
        // employment dates further down.
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_dob_heading, profile.birthday?.let { dateFormatter.format(it) }.orEmpty()))
        uiList.add(
            ProfileUiDto.ProfileResDataField(
                R.string.profile_status_heading,
                CaregiverStatus.entries.find { it.name.equals(profile.status, true) }?.stringRes ?: R.string.profile_empty_field,
            ),
        )
        // A null hiredState skips the lookup. An unmatched value also ends at the empty-field
        // resource, so both cases give the same row.
        uiList.add(
            ProfileUiDto.ProfileResDataField(
                R.string.profile_hired_state_heading,
                profile.hiredState?.let { state -> HiredState.entries.find { it.name.equals(state, true) }?.stringRes }
                    ?: R.string.profile_empty_field,
            ),
        )
        uiList.add(
            ProfileUiDto.ProfileRawDataField(
                R.string.profile_hired_state_reason_heading,
                profile.hiredStateReason.orEmpty(),
            ),
        )
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_important_notes_heading, profile.importantNote.orEmpty()))

        //Employment Information
        uiList.add(
            ProfileUiDto.ProfileSectionHeader(
                com.selsano.core.designsystem.R.drawable.fa_circle_info_regular,
                R.string.profile_employment_information_section,
            ),
        )

        // atZoneSameInstant keeps the moment and changes only the zone. The calendar day shown is
        // therefore the device's local day: a late-evening UTC instant can show as the next day in
        // a zone ahead of UTC.
        val hiredTime = profile.hiredDate?.atZoneSameInstant(ZoneId.systemDefault())
        val lastVisitTime = profile.lastVisitDate?.atZoneSameInstant(ZoneId.systemDefault())
        val nextVisitTime = profile.nextVisitDate?.atZoneSameInstant(ZoneId.systemDefault())

        uiList.add(
            ProfileUiDto.ProfileRawDataField(
                R.string.profile_hired_date_heading,
                hiredTime?.let { dateFormatter.format(it) }.orEmpty(),
            ),
        )
        uiList.add(
            ProfileUiDto.ProfileRawDataField(
                R.string.profile_last_visit_date_heading,
                lastVisitTime?.let { dateFormatter.format(it) }.orEmpty(),
            ),
        )
        uiList.add(
            ProfileUiDto.ProfileRawDataField(
                R.string.profile_next_visit_date_heading,
                nextVisitTime?.let { dateFormatter.format(it) }.orEmpty(),
            ),
        )
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_availability_notes_heading, profile.availabilityNotes.orEmpty()))

        //Assignees
        uiList.add(
            ProfileUiDto.ProfileSectionHeader(
                com.selsano.core.designsystem.R.drawable.fa_people_group_regular,
                R.string.profile_assignees_section,
            ),
        )
        uiList.addAll(generateAssigneesUi(profile.assignees))

        //Tags
        uiList.add(ProfileUiDto.ProfileSectionHeader(com.selsano.core.designsystem.R.drawable.fa_tags_regular, R.string.profile_tags_section))
        uiList.add(generateTagsUi(profile.tags))

        return uiList
    }

    /**
     * Rows follow a fixed order: tools, lead information, source, status, and then, unless cut off
     * early, lead client information. prospectsEnabled changes both the tool buttons and whether
     * that last section can appear.
     */
    fun generateLeadProfileFromData(
        profile: LeadProfile,
        prospectsEnabled: Boolean,
    ): List<ProfileUiDto> {
        val uiList = mutableListOf<ProfileUiDto>()
        val dateFormatter = LocalizedDateTimeFormatter.ofPattern(dateFormat)

        //Tools
        uiList.add(
            ProfileUiDto.ProfileSectionHeader(
                com.selsano.core.designsystem.R.drawable.fa_circle_info_regular,
                R.string.profile_lead_tools_section,
            ),
        )

        // This list may be empty, for example for a prospect with no client id. The documents tool
        // is still added after it.
        val leadActionTools = generateLeadClientActionToolDtos(profile, prospectsEnabled)
        val formTool = generateFormActionToolDto(LocalUserType.LEAD, profile.id)
        // The documents tool is always last in the row, after any lead action tools.
        uiList.add(ProfileUiDto.ProfileToolsField(leadActionTools + formTool))

        //Lead Information
        val fullName = officeUiFactory.getFullName(profile.firstName, profile.lastName)
        // dateReceived is dereferenced directly, so it is non-null and the "date received" row is
        // always filled.
        val dateReceived = profile.dateReceived.atZoneSameInstant(ZoneId.systemDefault())

        uiList.add(
            ProfileUiDto.ProfileSectionHeader(
                com.selsano.core.designsystem.R.drawable.fa_chart_user_solid,
                R.string.profile_lead_information_section,
            ),
        )
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_name_heading, fullName))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_email_heading, profile.email.orEmpty()))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_phone_heading, profile.phoneNumber.orEmpty()))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_summary_heading, profile.summary.orEmpty()))
        uiList.add(
            ProfileUiDto.ProfileRawDataField(
                R.string.profile_communication_type_heading,
                profile.communicationType.orEmpty(),
            ),
        )
        uiList.add(
            ProfileUiDto.ProfileRawDataField(
                R.string.profile_date_received_heading,
                dateFormatter.format(dateReceived),
            ),
        )

        //Source
        val source = profile.sourceInfo
        uiList.add(
            ProfileUiDto.ProfileSectionHeader(
                com.selsano.core.designsystem.R.drawable.fa_diagram_subtask_solid,
                R.string.profile_source_section,
            ),
        )
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_source_heading, source.source.orEmpty()))
        val referrerInfo = source.referrerInfo
        // The four referrer rows appear only when referrer info exists. Without it, the source
        // details row follows the source row directly.
        if (referrerInfo != null) {
            uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_referrer_heading, referrerInfo.referrer.orEmpty()))
            uiList.add(
                ProfileUiDto.ProfileRawDataField(
                    R.string.profile_referrer_notes_heading,
                    referrerInfo.referrerNotes.orEmpty(),
                ),
            )
            uiList.add(
                ProfileUiDto.ProfileRawDataField(
                    R.string.profile_organization_heading,
                    referrerInfo.organization.orEmpty(),
                ),
            )
            uiList.add(
                ProfileUiDto.ProfileRawDataField(
                    R.string.profile_organization_notes_heading,
                    referrerInfo.organizationNotes.orEmpty(),
                ),
            )
        }
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_source_details_heading, source.sourceDetails.orEmpty()))

        //Status
        val status = profile.statusInfo
        // Unlike the client and caregiver status lookups, this match is exact and case-sensitive,
        // so "qualified" would not match an entry named QUALIFIED. It uses textRes rather than
        // stringRes.
        val leadQualificationStatus = LeadQualificationStatus.entries.find { it.name == status.qualificationStatus }

        uiList.add(
            ProfileUiDto.ProfileSectionHeader(
                com.selsano.core.designsystem.R.drawable.fa_bars_sort_solid,
                R.string.profile_lead_status_section,
            ),
        )
        // status.status is shown raw and without orEmpty, so it is a non-null string. The
        // qualification status below is mapped to a resource instead.
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_status_heading, status.status))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_stage_heading, status.stage.orEmpty()))
        uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_phase_heading, status.phase.orEmpty()))
        uiList.add(
            ProfileUiDto.ProfileResDataField(
                R.string.profile_qualification_status_heading,
                leadQualificationStatus?.textRes ?: R.string.profile_empty_field,
            ),
        )

        //Lead Client Information
        val client = profile.clientInfo
        // The early return below drops the section even when clientInfo is present. It applies
        // only when prospects are enabled, so with them disabled a linked client's details are
        // still shown.
        val clientId = profile.clientId

        // With prospects enabled, a lead already linked to a client gets no
        // "Lead Client Information" section.
        if (prospectsEnabled && clientId != null) return uiList

        // When clientInfo is null the whole section, header included, is left out. Elsewhere,
        // missing single values still produce a blank row.
        if (client != null) {
            val clientName = officeUiFactory.getFullName(client.firstName, client.lastName)
            // A null fundings list gives null, which orEmpty turns into "". An empty list joins to
            // "" too, and ["A", "B"] becomes "A, B".
            val fundings = client.fundings?.joinToString(", ")

            uiList.add(
                ProfileUiDto.ProfileSectionHeader(
                    com.selsano.core.designsystem.R.drawable.fa_user_regular,
                    R.string.profile_lead_client_information_section,
                ),
            )
            uiList.add(
                ProfileUiDto.ProfileRawDataField(
                    R.string.profile_lead_relation_heading,
                    client.relationToLead.orEmpty(),
                ),
            )
            uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_name_heading, clientName))
            uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_funding_heading, fundings.orEmpty()))
            uiList.add(
                ProfileUiDto.ProfileRawDataField(
                    R.string.profile_quoted_rate_heading,
                    client.quotedRate.orEmpty(),
                ),
            )
            uiList.add(
                ProfileUiDto.ProfileRawDataField(
                    R.string.profile_rate_frequency_heading,
                    client.rateFrequency.orEmpty(),
                ),
            )
            uiList.add(
                ProfileUiDto.ProfileRawDataField(
                    R.string.profile_potential_weekly_hours_heading,
                    client.potentialWeeklyRecurringHours.orEmpty(),
                ),
            )
            // Gender is matched by exact name, case-sensitive, so a differently cased value shows
            // the empty-field resource.
            uiList.add(
                ProfileUiDto.ProfileResDataField(
                    R.string.profile_gender_heading,
                    Gender.entries.find { it.name == client.gender }?.textRes ?: R.string.profile_empty_field,
                ),
            )
            uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_geo_heading, client.geoName.orEmpty()))
            // The enterprise partner fills the row under the payor heading.
            uiList.add(
                ProfileUiDto.ProfileRawDataField(
                    R.string.profile_payor_heading,
                    client.enterprisePartner.orEmpty(),
                ),
            )
            uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_case_type_heading, client.caseType.orEmpty()))
            uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_address_heading, client.address.orEmpty()))
            uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_unit_number_heading, client.unitNumber.orEmpty()))
            uiList.add(ProfileUiDto.ProfileRawDataField(R.string.profile_entry_code_heading, client.entryCode.orEmpty()))
            uiList.add(
                ProfileUiDto.ProfileRawDataField(
                    R.string.profile_entry_instructions_heading,
                    client.entryInstruction.orEmpty(),
                ),
            )
        }

        return uiList
    }

    /**
     * An empty list gives one ProfileNoneView placeholder. Otherwise each assignee becomes one
     * user row, in the order given.
     */
    private fun generateAssigneesUi(assignees: List<ProfileAssignee>): List<ProfileUiDto> =
        if (assignees.isEmpty()) {
            listOf(ProfileUiDto.ProfileNoneView)
        } else {
            assignees.map { ProfileUiDto.ProfileUserField(it.name, it.subtitle, it.avatarUrl) }
        }

    /**
     * All tags collapse into one ProfileTagsField row, or one ProfileNoneView when there are none.
     * Each string that ProfileTag.valueOfOrNull recognizes becomes a RecognizedTag. Any other
     * string is kept as its raw text in an UnrecognizedTag, so no tag is dropped.
     */
    private fun generateTagsUi(tags: List<String>): ProfileUiDto =
        if (tags.isEmpty()) {
            ProfileUiDto.ProfileNoneView
        } else {
            val mappedTags = tags.map { tagString ->
                val recognized = ProfileTag.valueOfOrNull(tagString)
                recognized?.let { ProfileTagDto.RecognizedTag(it) }
                    ?: ProfileTagDto.UnrecognizedTag(tagString)
            }
            ProfileUiDto.ProfileTagsField(mappedTags)
        }

    /**
     * The buttons depend on three inputs: prospectsEnabled, whether the linked client's status is
     * PROSPECT (case-insensitive), and whether clientId is set. A null clientInfo gives a null
     * status, which counts as not a prospect. With prospects on, a prospect with a client id gets
     * two buttons, one without gets none, and a non-prospect gets go-to-client or create-prospect.
     */
    private fun generateLeadClientActionToolDtos(profile: LeadProfile, prospectsEnabled: Boolean): List<ProfileToolDto> {
        val id = profile.id
        val clientId = profile.clientId
        val status = ClientStatus.entries.find { it.name.equals(profile.clientInfo?.status, ignoreCase = true) }
        val isProspect = status == ClientStatus.PROSPECT

            // With prospects off, the prospect check is ignored. A lead with a client id gets
            // GO_TO_CLIENT and one without gets CREATE_CLIENT_FROM_LEAD.
            return if (prospectsEnabled) {
                    if (isProspect) {
                    // Lead was already converted to prospect
                    if (clientId == null) {
                        // A prospect status with no client id has no target for a navigation
                        // button, so no action tools are added. The documents tool is still added
                        // by the caller.
                        listOf()
                    } else {
                        // GO_TO_PROSPECT opens the client record by clientId with the CLIENT type.
                        // CONVERT_PROSPECT_TO_CLIENT acts on the lead itself, using the LEAD type
                        // and the lead's id.
                        listOf(
                            ProfileToolDto(ProfileTool.GO_TO_PROSPECT, LocalUserType.CLIENT, clientId),
                            ProfileToolDto(ProfileTool.CONVERT_PROSPECT_TO_CLIENT, LocalUserType.LEAD, id),
                        )
                    }
                } else {
                    // Exactly one button here. A linked client id leads to the client record;
                    // otherwise the lead can be turned into a prospect.
                    listOf(
                        if (clientId != null) {
                            ProfileToolDto(ProfileTool.GO_TO_CLIENT, LocalUserType.CLIENT, clientId)
                        } else {
                            ProfileToolDto(ProfileTool.CREATE_PROSPECT_FROM_LEAD, LocalUserType.LEAD, id)
                        },
                    )
                }
            } else {
                // Exactly one button, the same as in the non-prospect branch above, except that an
                // unlinked lead offers CREATE_CLIENT_FROM_LEAD rather than
                // CREATE_PROSPECT_FROM_LEAD.
                listOf(
                    if (clientId != null) {
                        ProfileToolDto(ProfileTool.GO_TO_CLIENT, LocalUserType.CLIENT, clientId)
                    } else {
                        ProfileToolDto(ProfileTool.CREATE_CLIENT_FROM_LEAD, LocalUserType.LEAD, id)
                    },
                )
            }
        }

    /**
     * Builds the documents tool for all three profile kinds. Only the user type and id differ.
     */
    private fun generateFormActionToolDto(userType: LocalUserType, profileId: String): ProfileToolDto =
        ProfileToolDto(ProfileTool.DOCUMENTS, userType, profileId)

    companion object {
        // Shared by the caregiver and lead builders, each of which builds its own formatter from
        // it.
        private const val dateFormat = "MMMM d, yyyy"
    }
}
