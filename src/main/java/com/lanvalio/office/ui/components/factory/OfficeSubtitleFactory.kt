/*
 * Builds one-line subtitle text for people shown in the office UI from their gender, birthday,
 * designation, location and lead details. Public overloads accept entity, profile, network and
 * visit models, pick fields by concrete subtype, and hand them to one private builder per role
 * (client, caregiver, lead), so a person renders alike whichever model supplies it. Header
 * variants differ only for clients, which drop the location, and for leads, which show number and
 * source. The builders share no state beyond the fixed birthday pattern, so calls can come in any
 * order.
 */
package com.lanvalio.office.ui.components.factory

import com.selsano.core.model.office.entity.CaregiverEntity
import com.selsano.core.model.office.entity.CaregiverSuggestionEntity
import com.selsano.core.model.office.entity.ClientEntity
import com.selsano.core.model.office.entity.LeadEntity
import com.selsano.core.model.office.entity.UserEntity
import com.selsano.core.model.office.network.NetworkAdmin
import com.selsano.core.model.office.network.NetworkCaregiver
import com.selsano.core.model.office.network.NetworkClient
import com.selsano.core.model.office.network.NetworkFamilyMember
import com.selsano.core.model.office.network.NetworkLead
import com.selsano.core.model.office.network.NetworkUser
import com.selsano.core.model.office.network.profile.CaregiverProfile
import com.selsano.core.model.office.network.profile.ClientProfile
import com.selsano.core.model.office.network.profile.LeadProfile
import com.selsano.core.model.office.network.profile.UserProfile
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.office.network.visit.VisitClient
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter

import java.time.LocalDate

class OfficeSubtitleFactory {
    /**
     * The parentheses are part of the pattern itself; the client builder adds nothing around the
     * formatted birthday.
     */
    private val dateFormat = "(MM/dd/yyyy)"

    /**
     * This when has no else branch, so it compiles only while these three subtypes cover every
     * UserEntity; a new subtype must be handled here too.
     */
    fun getProfileHeaderSubtitle(profile: UserEntity): String {
        return when (profile) {
            is ClientEntity -> getClientHeaderSubtitle(profile.gender, profile.birthday)
            is CaregiverEntity -> getGeneralCaregiverSubtitle(
                profile.gender,
                profile.designation,
                profile.geoName
            )

            is LeadEntity -> getLeadHeaderSubtitle(profile.number, profile.source)
        }
    }

    fun getProfileHeaderSubtitle(profile: UserProfile): String {
        return when (profile) {
            is ClientProfile -> getClientHeaderSubtitle(profile.gender, profile.birthday)
            is CaregiverProfile -> getGeneralCaregiverSubtitle(
                profile.gender,
                profile.designation,
                profile.geoName
            )

            is LeadProfile -> getLeadHeaderSubtitle(profile.number, profile.sourceInfo.source)
        }
    }

    /**
     * Passing a null geo leaves only gender and birthday, so the header has no location and
     * therefore no comma.
     */
    private fun getClientHeaderSubtitle(gender: String?, birthday: LocalDate?): String {
        return getGeneralClientSubtitle(geo = null, gender, birthday)
    }

    /**
     * Number and source fill the lead builder's second and third slots with relationship null, so
     * the header reads "number, source" and drops whichever is null.
     */
    private fun getLeadHeaderSubtitle(number: String?, source: String?): String {
        return getGeneralLeadSubtitle(null, number, source)
    }

    fun getGeneralSubtitle(profile: UserEntity): String {
        return when (profile) {
            is ClientEntity -> getGeneralClientSubtitle(
                profile.geoName,
                profile.gender,
                profile.birthday
            )

            is CaregiverEntity -> getGeneralCaregiverSubtitle(
                profile.gender,
                profile.designation,
                profile.geoName
            )

            is LeadEntity -> getGeneralLeadSubtitle(
                profile.relationship,
                profile.source,
                profile.status
            )
        }
    }

    fun getGeneralSubtitle(profile: UserProfile): String {
        return when (profile) {
            is ClientProfile -> getGeneralClientSubtitle(
                profile.geoName,
                profile.gender,
                profile.birthday
            )

            is CaregiverProfile -> getGeneralCaregiverSubtitle(
                profile.gender,
                profile.designation,
                profile.geoName
            )

            is LeadProfile -> getGeneralLeadSubtitle(
                profile.relationship,
                profile.sourceInfo.source,
                profile.statusInfo.status
            )
        }
    }

    /**
     * Unlike the entity and profile overloads, this when needs an else: unhandled NetworkUser
     * subtypes throw UnsupportedOperationException naming the class, while family members and
     * admins get an empty subtitle.
     */
    fun getGeneralSubtitle(profile: NetworkUser): String {
        return when (profile) {
            is NetworkClient -> getGeneralClientSubtitle(
                profile.geoName,
                profile.gender,
                profile.birthday
            )

            is NetworkCaregiver -> getGeneralCaregiverSubtitle(
                profile.gender,
                profile.designation,
                profile.geoName
            )

            is NetworkLead -> getGeneralLeadSubtitle(
                profile.relationship,
                profile.source,
                profile.status
            )

            is NetworkFamilyMember -> getGeneralFamilyMemberSubtitle()
            is NetworkAdmin -> getGeneralAdminSubtitle()
            else -> throw UnsupportedOperationException("Subtitle generation for ${profile::class.java.simpleName} not supported")
        }
    }

    fun getGeneralSubtitle(profile: VisitClient): String {
        return getGeneralClientSubtitle(profile.geoName, profile.gender, profile.birthday)
    }

    fun getGeneralSubtitle(profile: VisitCaregiver): String {
        return getGeneralCaregiverSubtitle(
            profile.gender,
            profile.designation,
            profile.geoName
        )
    }

    /**
     * Suggestions are given no location here, so the result is at most gender and designation,
     * e.g. "Female, CNA".
     */
    fun getCaregiverSuggestionsSubtitle(caregiverSuggestionEntity: CaregiverSuggestionEntity): String {
        return getGeneralCaregiverSubtitle(
            caregiverSuggestionEntity.gender,
            caregiverSuggestionEntity.designation,
            geo = null
        )
    }

    /**
     * Produces "Geo, Gender Birthday": only geo is followed by a comma, and gender and birthday
     * are separated by spaces.
     */
    private fun getGeneralClientSubtitle(geo: String?, gender: String?, birthday: LocalDate?): String {
        val stringBuilder = StringBuilder()
        if (geo != null) {
            val lowercase = geo.lowercase()
            // Everything is lowercased before the first character is raised, so only the first
            // word keeps a capital: "NEW YORK" becomes "New york".
            val capitalizedGeo = lowercase.replaceFirstChar { it.uppercaseChar() }
            // A geo of only spaces is still appended, but the builder stays blank, so no comma is
            // added and the gender is attached straight after those spaces.
            stringBuilder.appendToSubtitle(capitalizedGeo, delimiter = " ")
        }
        // The "," separator is added only when geo produced visible text and gender or birthday
        // follows, so a null or blank geo adds no leading comma and a lone geo no trailing one.
        if (stringBuilder.isNotBlank() && (gender != null || birthday != null)) stringBuilder.appendToSubtitle(",", delimiter = "")
        if (gender != null) {
            val lowercase = gender.lowercase()
            val capitalizedGender = lowercase.replaceFirstChar { it.uppercaseChar() }
            stringBuilder.appendToSubtitle(capitalizedGender, delimiter = " ")
        }
        if (birthday != null) {
            val formattedBirthday = LocalizedDateTimeFormatter.ofPattern(dateFormat)
                .format(birthday)
            stringBuilder.appendToSubtitle(formattedBirthday, delimiter = " ")
        }
        return stringBuilder.toString()
    }

    /**
     * Parts are joined with ", " in the order gender, designation, geo; only gender is recased, so
     * "FEMALE", "CNA", "Boston" gives "Female, CNA, Boston".
     */
    private fun getGeneralCaregiverSubtitle(gender: String?, designation: String?, geo: String?): String {
        val stringBuilder = StringBuilder()

        if (gender != null) {
            val lowercase = gender.lowercase()
            val capitalizedGender = lowercase.replaceFirstChar { it.uppercaseChar() }
            stringBuilder.appendToSubtitle(capitalizedGender, delimiter = ", ")
        }
        if (designation != null) stringBuilder.appendToSubtitle(designation, delimiter = ", ")
        if (geo != null) stringBuilder.appendToSubtitle(geo, delimiter = ", ")

        return stringBuilder.toString()
    }

    /**
     * listOfNotNull drops only nulls, so an empty string still takes a slot: ("Mother", "", "New")
     * gives "Mother, , New", and all nulls give an empty string.
     */
    private fun getGeneralLeadSubtitle(relationship: String?, source: String?, status: String?): String {
        return listOfNotNull(relationship, source, status)
            .joinToString(", ")
    }

    /**
     * Both return an empty subtitle, so these network users render without details instead of
     * reaching the throwing else branch.
     */
    private fun getGeneralFamilyMemberSubtitle(): String {
        return ""
    }

    private fun getGeneralAdminSubtitle(): String {
        return ""
    }

    /**
     * The delimiter is written only once the builder holds non-whitespace text, so the first
     * visible part never gets a leading separator; a blank value appended first also suppresses
     * the next delimiter.
     */
    private fun StringBuilder.appendToSubtitle(value: String, delimiter: String) {
        if (isNotBlank()) append(delimiter)
        append(value)
    }
}
