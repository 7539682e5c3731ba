/*
 * Maps note details, user profiles, entities, network users and free-text names into the
 * NoteEditDto and NoteEditPersonDto models behind the note edit form. The two
 * createNoteEditDtoFrom overloads build the whole form. One fills it from an existing note, and
 * the other leaves it empty apart from the related person and time zone. Both hand each person to
 * one of the createNoteEditPersonDtoFrom overloads. Every person overload picks the profile type
 * from the source's kind and builds the display name through OfficeUiFactory.getFullName, and each
 * passes null for the two positional arguments.
 */
package com.lanvalio.office.ui.notes

import com.selsano.core.model.office.entity.CaregiverEntity
import com.selsano.core.model.office.entity.ClientEntity
import com.selsano.core.model.office.entity.LeadEntity
import com.selsano.core.model.office.entity.UserEntity
import com.selsano.core.model.office.network.NetworkAdmin
import com.selsano.core.model.office.network.NetworkCaregiver
import com.selsano.core.model.office.network.NetworkClient
import com.selsano.core.model.office.network.NetworkFamilyMember
import com.selsano.core.model.office.network.NetworkLead
import com.selsano.core.model.office.network.NetworkUser
import com.selsano.core.model.office.network.NoteDetails
import com.selsano.core.model.office.network.NoteDetailsPerson
import com.selsano.core.model.office.network.profile.CaregiverProfile
import com.selsano.core.model.office.network.profile.ClientProfile
import com.selsano.core.model.office.network.profile.LeadProfile
import com.selsano.core.model.office.network.profile.UserProfile
import com.lanvalio.office.model.consts.notes.NoteMethod
import com.lanvalio.office.model.consts.notes.NoteProfileType
import com.lanvalio.office.model.dto.notes.NoteEditDto
import com.lanvalio.office.model.dto.notes.NoteEditPersonDto
import com.lanvalio.office.ui.OfficeUiFactory
import java.time.ZoneId

class NoteEditUiFactory {

    /**
     * Shared helper for full names, used by every person overload except the NetworkUser one,
     * which creates its own OfficeUiFactory.
     */
    private val officeUiFactory = OfficeUiFactory()

    /**
     * Fills the form from a saved note, taking both people and the categories straight from the
     * note.
     */
    fun createNoteEditDtoFrom(note: NoteDetails): NoteEditDto {
        // ZoneId.of throws if timeZoneId is not a valid zone id, so a note with a malformed zone
        // cannot be opened for editing.
        val zoneId = ZoneId.of(note.timeZoneId)
        // The instant is shifted into the note's own zone before it is split into date and time.
        // For example, 02:30 UTC in a zone at an offset of -5 hours becomes 21:30 on the previous
        // local day, so the form shows the note's wall clock and not the device's.
        val reportedAt = note.reportedAt.atZoneSameInstant(zoneId)

        return NoteEditDto(
            relatedTo = createNoteEditPersonDtoFrom(note.relatedTo),
            timezone = zoneId,
            reporter = createNoteEditPersonDtoFrom(note.reportedBy),
            method = NoteMethod.valueOfOrNull(note.method),
            date = reportedAt.toLocalDate(),
            time = reportedAt.toLocalTime(),
            description = note.description,
            categories = note.categories
        )
    }

    /**
     * Starts a new note for a known person: only relatedTo and timezone are set, and every other
     * field is left to NoteEditDto's own defaults.
     */
    fun createNoteEditDtoFrom(relatedUser: UserProfile, timezone: ZoneId): NoteEditDto {
        return NoteEditDto(
            relatedTo = createNoteEditPersonDtoFrom(relatedUser),
            timezone = timezone
        )
    }

    fun createNoteEditPersonDtoFrom(user: NetworkUser): NoteEditPersonDto {
        // Clients and leads get no userId, while caregivers, admins and family members keep
        // theirs. Any other NetworkUser subtype throws, so a new subtype needs its own branch
        // here.
        val (userId, profileType) = when (user) {
            is NetworkCaregiver -> user.userId to NoteProfileType.CAREGIVER
            is NetworkClient -> null to NoteProfileType.CLIENT
            is NetworkLead -> null to NoteProfileType.LEAD
            is NetworkAdmin -> user.userId to NoteProfileType.ADMIN
            is NetworkFamilyMember -> user.userId to NoteProfileType.FAMILY_MEMBER
            else -> throw UnsupportedOperationException("Unhandled NetworkUser type for note person processing")
        }

        val fullName = OfficeUiFactory().getFullName(
            firstName = user.firstName,
            lastName = user.lastName
        )

        return NoteEditPersonDto(
            userId = userId,
            profileId = user.profileId,
            profileType = profileType,
            name = fullName,
            null,
            null,
            phoneNumber = user.phoneNumber,
            avatarUrl = user.avatarUrl
        )
    }

    fun createNoteEditPersonDtoFrom(user: UserEntity): NoteEditPersonDto {
        // This when has no else branch, so it compiles only because ClientEntity, CaregiverEntity
        // and LeadEntity cover every UserEntity subtype. As with network users, only the caregiver
        // keeps its userId.
        return when (user) {
            is ClientEntity -> {
                NoteEditPersonDto(
                    userId = null,
                    profileId = user.profileId,
                    profileType = NoteProfileType.CLIENT,
                    name = officeUiFactory.getFullName(
                        firstName = user.firstName,
                        lastName = user.lastName
                    ),
                    null,
                    null,
                    phoneNumber = user.phoneNumber,
                    avatarUrl = user.avatarUrl
                )
            }

            is CaregiverEntity -> {
                NoteEditPersonDto(
                    userId = user.userId,
                    profileId = user.profileId,
                    profileType = NoteProfileType.CAREGIVER,
                    name = officeUiFactory.getFullName(
                        firstName = user.firstName,
                        lastName = user.lastName
                    ),
                    null,
                    null,
                    phoneNumber = user.phoneNumber,
                    avatarUrl = user.avatarUrl
                )
            }

            is LeadEntity -> {
                NoteEditPersonDto(
                    userId = null,
                    profileId = user.profileId,
                    profileType = NoteProfileType.LEAD,
                    name = officeUiFactory.getFullName(
                        firstName = user.firstName,
                        lastName = user.lastName
                    ),
                    null,
                    null,
                    phoneNumber = user.phoneNumber,
                    avatarUrl = user.avatarUrl
                )
            }
        }
    }

    fun createNoteEditPersonDtoFrom(profile: UserProfile): NoteEditPersonDto {
        // Same mapping as the entity overload, except that the profile id comes from the profile's
        // own id field. The new-note overload above relies on this mapping.
        return when (profile) {
            is ClientProfile -> {
                NoteEditPersonDto(
                    userId = null,
                    profileId = profile.id,
                    profileType = NoteProfileType.CLIENT,
                    name = officeUiFactory.getFullName(
                        firstName = profile.firstName,
                        lastName = profile.lastName
                    ),
                    null,
                    null,
                    phoneNumber = profile.phoneNumber,
                    avatarUrl = profile.avatarUrl
                )
            }

            is CaregiverProfile -> {
                NoteEditPersonDto(
                    userId = profile.userId,
                    profileId = profile.id,
                    profileType = NoteProfileType.CAREGIVER,
                    name = officeUiFactory.getFullName(
                        firstName = profile.firstName,
                        lastName = profile.lastName
                    ),
                    null,
                    null,
                    phoneNumber = profile.phoneNumber,
                    avatarUrl = profile.avatarUrl
                )
            }

            is LeadProfile -> {
                NoteEditPersonDto(
                    userId = null,
                    profileId = profile.id,
                    profileType = NoteProfileType.LEAD,
                    name = officeUiFactory.getFullName(
                        firstName = profile.firstName,
                        lastName = profile.lastName
                    ),
                    null,
                    null,
                    phoneNumber = profile.phoneNumber,
                    avatarUrl = profile.avatarUrl
                )
            }
        }
    }

    fun createNoteEditPersonDtoFrom(data: NoteDetailsPerson): NoteEditPersonDto {
        // Matches the server's profile type string against the enum names while ignoring case, so
        // "caregiver" and "CAREGIVER" both resolve to CAREGIVER. An unmatched string throws, which
        // stops that note from being opened for editing.
        val profileType = NoteProfileType.entries.find { type ->
            type.name.equals(other = data.profileType, ignoreCase = true)
        } ?: throw IllegalArgumentException(
            "Attempted to edit a note with an unrecognized profile type: ${data.profileType}"
        )

        return NoteEditPersonDto(
            userId = data.userId,
            profileId = data.profileId,
            profileType = profileType,
            name = officeUiFactory.getFullName(
                firstName = data.firstName,
                lastName = data.lastName,
                name = data.name
            ),
            null,
            null,
            phoneNumber = data.phoneNumber,
            avatarUrl = data.avatarUrl
        )
    }

    /**
     * Builds a person who exists only as typed text: the type is NOT_IN_SYSTEM, there is no user
     * or profile id and no contact details, and the name is used exactly as given.
     */
    fun createNoteEditPersonDtoFrom(name: String): NoteEditPersonDto {
        return NoteEditPersonDto(
            userId = null,
            profileId = null,
            profileType = NoteProfileType.NOT_IN_SYSTEM,
            name = name,
            null,
            null,
            phoneNumber = null,
            avatarUrl = null
        )
    }

}
