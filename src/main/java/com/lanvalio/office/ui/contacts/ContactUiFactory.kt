/*
 * Turns a list of network contacts into the flat row list for the contacts adapter, where each
 * section header is followed by that group's contacts. Each contact becomes a
 * ContactUiDto.ContactData: its type and group are resolved from strings, its subtitle comes from
 * type-specific fields, and it may get a prefix string resource. The rows are then bucketed by
 * group. Groups that the use case prioritises come first, in their listed order, and every
 * remaining group follows in ContactGroup declaration order. The class keeps no state besides a
 * date pattern, so calls do not affect each other.
 */
package com.lanvalio.office.ui.contacts

import androidx.annotation.StringRes
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.office.network.Contact
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.consts.contacts.ContactGroup
import com.lanvalio.office.model.consts.contacts.ContactType
import com.lanvalio.office.model.dto.ContactUiDto

class ContactUiFactory {

    companion object {
        /**
         * Used as the pattern for LocalizedDateTimeFormatter.ofPattern when a client's birthday
         * goes into the subtitle.
         */
        private const val birthdayFormat = "MM/dd/yyyy"
    }

    fun createContactDtoList(
        usecase: ContactsUsecase,
        contacts: List<Contact>?,
    ): List<ContactUiDto> {
        if (contacts.isNullOrEmpty()) {
            // A null list and an empty list are handled the same way: the result is exactly one
            // Empty row and no headers.
            return listOf(ContactUiDto.Empty)
        }

        // Group contacts by their group and sort groups
        val groupedContacts = contacts
            .asSequence()
            .map { contact ->
                val type = ContactType.entries.firstOrNull { it.name.equals(contact.type, true) }
                    ?: ContactType.OTHER // Default to OTHER if no match is found
                // The match ignores case, so "caregiver" selects CAREGIVER. A null string is not
                // equal to any entry name, so it also ends up as OTHER.
                val group = ContactGroup.entries.firstOrNull { it.name.equals(contact.group, true) }
                    ?: ContactGroup.OTHER // Default to OTHER if no match is found
                // The nullable flags are read as false when missing, so such a contact is
                // non-primary, non-emergency and shows no setup warning.
                ContactUiDto.ContactData(
                    id = contact.id,
                    name = contact.name,
                    subtitle = createContactSubtitle(contact, type),
                    subtitlePrefixRes = determineContactSubtitlePrefix(type),
                    type = type,
                    group = group,
                    avatarUrl = contact.avatarUrl,
                    phoneNumber = contact.phoneNumber,
                    chatRoomId = contact.chatRoomId,
                    unicomThreadId = contact.unicomThreadId,
                    isPrimaryContact = contact.isPrimaryContact ?: false,
                    isEmergencyContact = contact.isEmergencyContact ?: false,
                    showAppSetupWarning = contact.mobileAppNotSetUp ?: false
                )
            }
            .groupBy { it.group }
            // Sort ContactGroups
            .toSortedMap()

        // toSortedMap orders the enum keys by declaration order, and it returns a mutable map, so
        // the priority pass below can remove entries from it.
        val sortedDtoList: MutableList<ContactUiDto> = mutableListOf()
        // Prioritize/ highlight certain groups for given use cases
        // ex: Visit should prioritize Caregiver before Client and Care Team, In this order.
        getPriorityGroupsForUsecase(usecase).forEach { group ->
            // Remove it from the list, to add it to the top of the adapter
            val groupData = groupedContacts.remove(group) ?: return@forEach
            // A priority group with no contacts was never a key, so remove returns null and no
            // empty header is added. Removing the group also stops it from appearing again in the
            // loop below.
            sortedDtoList.add(ContactUiDto.ContactHeader(group.iconRes, group.textRes))
            sortedDtoList.addAll(groupData)
        }

        // Add all the other groups in their sorted order
        groupedContacts.forEach { (group, items) ->
            sortedDtoList.add(ContactUiDto.ContactHeader(group.iconRes, group.textRes))
            // Contacts inside a group keep the order they had in the input, because groupBy
            // preserves encounter order.
            sortedDtoList.addAll(items)
        }
        // Example: VISIT with contacts only in ADMIN and CLIENT gives the CLIENT header and its
        // rows, then the ADMIN header and its rows. CAREGIVER, CLIENT_CONTACTS and CARE_TEAM add
        // nothing.
        return sortedDtoList
    }

    @StringRes
    private fun determineContactSubtitlePrefix(type: ContactType): Int? {
        // Only LEAD and ADMIN get a prefix. Because the when is exhaustive, adding a ContactType
        // will not compile until it is mapped here.
        return when(type){
            ContactType.CLIENT -> null
            ContactType.CAREGIVER -> null
            ContactType.LEAD -> R.string.contacts_prefix_lead
            ContactType.FAMILY_MEMBER -> null
            ContactType.ADMIN -> R.string.contacts_prefix_admin
            ContactType.OTHER -> null
        }
    }

    /**
     * Null or blank parts are dropped before joining with ", ", so a contact with none of its
     * fields gets "".
     */
    private fun createContactSubtitle(contact: Contact, type: ContactType): String {
        return when (type) {
            ContactType.CLIENT -> {
                // Casing is normalised, so "FEMALE" and "female" both become "Female". A null
                // gender becomes "" and is filtered out.
                val gender = (contact.gender?:"")
                    .lowercase()
                    .replaceFirstChar { it.uppercase() }
                val formatter = LocalizedDateTimeFormatter.ofPattern(birthdayFormat)
                val birthday = contact.birthday?.let { formatter.format(it) } ?: ""
                // Gender "MALE" with no birthday gives just "Male". When both are present, the
                // result is "Male, " followed by the formatted date.
                listOf(gender, birthday).filter { it.isNotBlank() }.joinToString(", ")
            }

            ContactType.CAREGIVER -> {
                val gender = (contact.gender?:"")
                    .lowercase()
                    .replaceFirstChar { it.uppercase() }
                val designation = contact.designation
                listOf(gender, designation?: "")
                    .filter { it.isNotBlank() }.joinToString(", ")
            }

            ContactType.LEAD -> {
                // The subtitle is only the relation; the lead label comes separately from
                // determineContactSubtitlePrefix.
                contact.relation ?: ""
            }

            ContactType.FAMILY_MEMBER -> {
                val relation = contact.relation ?: ""
                val role = contact.role
                // Relation comes first, then role. A relation of "Son" with a null role gives
                // "Son".
                listOf(relation, role ?: "")
                    .filter { it.isNotBlank() }.joinToString(", ")
            }
            ContactType.ADMIN, ContactType.OTHER -> ""
        }
    }

    /**
     * The iteration order of the returned set is the priority order, because setOf keeps insertion
     * order, and createContactDtoList depends on that.
     */
    private fun getPriorityGroupsForUsecase(usecase: ContactsUsecase): Set<ContactGroup> {
        return when (usecase) {
            ContactsUsecase.CLIENT ->
                setOf(ContactGroup.CLIENT, ContactGroup.CLIENT_CONTACTS)

            ContactsUsecase.CAREGIVER ->
                setOf(ContactGroup.CAREGIVER)

            ContactsUsecase.LEAD ->
                setOf(ContactGroup.LEAD)

            ContactsUsecase.VISIT ->
                setOf(
                    ContactGroup.CAREGIVER,
                    ContactGroup.CLIENT,
                    ContactGroup.CLIENT_CONTACTS,
                    ContactGroup.CARE_TEAM,
                )

            // Uses the same four groups in the same order as VISIT.
            ContactsUsecase.OVM ->
                setOf(
                    ContactGroup.CAREGIVER,
                    ContactGroup.CLIENT,
                    ContactGroup.CLIENT_CONTACTS,
                    ContactGroup.CARE_TEAM,
                )

            // Same as VISIT but without CARE_TEAM.
            ContactsUsecase.CHAT ->
                setOf(
                    ContactGroup.CAREGIVER,
                    ContactGroup.CLIENT,
                    ContactGroup.CLIENT_CONTACTS,
                )

            ContactsUsecase.UNICOM ->
                setOf(
                    ContactGroup.LEAD,
                    ContactGroup.CAREGIVER,
                    ContactGroup.CLIENT,
                    ContactGroup.CLIENT_CONTACTS
                )

            // LEAD comes first and CAREGIVER comes last, after ADMIN.
            ContactsUsecase.NOTE ->
                setOf(
                    ContactGroup.LEAD,
                    ContactGroup.CLIENT,
                    ContactGroup.CLIENT_CONTACTS,
                    ContactGroup.ADMIN,
                    ContactGroup.CAREGIVER
                )
        }
    }
}
