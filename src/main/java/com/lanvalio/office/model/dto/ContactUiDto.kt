package com.lanvalio.office.model.dto

import com.lanvalio.office.model.consts.contacts.ContactGroup
import com.lanvalio.office.model.consts.contacts.ContactType

/**
 * UI model for the contact list.
 */
sealed class ContactUiDto {

    /**
     * As a data class, two headers with the same icon and title compare equal.
     */
    data class ContactHeader(
        val iconRes: Int,
        val titleRes: Int
    ) : ContactUiDto()

    /**
     * Equality covers every constructor field, so changing any flag or ID makes the row unequal to
     * its earlier copy.
     */
    data class ContactData(
        val id: String,

        /**
         * Display name of the contact.
         */
        val name: String,

        /**
         * Secondary displayed value.
         */
        val subtitle: String,

        /**
         * String resource ID for the subtitle prefix.
         * Null when there is no prefix.
         */
        val subtitlePrefixRes: Int?,

        /**
         * Identifies the underlying entity type.
         */
        val type: ContactType,

        /**
         * Group/section the contact belongs to.
         */
        val group: ContactGroup,

        /**
         * Optional avatar URL.
         */
        val avatarUrl: String?,

        /**
         * Phone number of the contact. Null if not available.
         */
        val phoneNumber: String?,

        /**
         * Chat room ID, or null if the contact has none.
         */
        val chatRoomId: String?,

        /**
         * Unicom thread ID, or null if the contact has none.
         */
        val unicomThreadId: String?
        ,

        /**
         * Whether this contact has been marked as the user's primary contact.
         */
        val isPrimaryContact: Boolean,

        /**
         * Whether this contact has been marked as an emergency contact.
         */
        val isEmergencyContact: Boolean,

        val showAppSetupWarning: Boolean
    ) : ContactUiDto()

    /**
     * Single instance, so a when over ContactUiDto is exhaustive once all three cases are handled.
     */
    data object Empty : ContactUiDto()
}
