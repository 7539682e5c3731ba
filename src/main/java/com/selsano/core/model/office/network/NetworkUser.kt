package com.selsano.core.model.office.network

/**
 * Interface representing a user in an office's network.
 * Network users can be Leads, Family Members, etc.
 *
 * These models represent polymorphic contacts within an office's network.
 */
interface NetworkUser {
    /** Unique identifier */
    val profileId: String

    /** First name of the user */
    val firstName: String?

    /** Last name of the user */
    val lastName: String?

    /** Status */
    val status: String?

    /** URL to user's profile picture */
    val avatarUrl: String?

    /** User's phone number */
    val phoneNumber: String?

    companion object {
        /** Label key used for polymorphic JSON identification */
        const val POLYMORPHIC_LABEL_KEY = "type"
    }
}
