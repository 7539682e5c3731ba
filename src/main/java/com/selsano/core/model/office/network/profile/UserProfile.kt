/*
 * Common shape for profile subtypes; only id and timezone are non-null, the rest may be null.
 */
package com.selsano.core.model.office.network.profile

sealed class UserProfile {
    abstract val id: String
    abstract val gid: String?
    abstract val firstName: String?
    abstract val lastName: String?
    abstract val phoneNumber: String?
    abstract val timezone: String
    abstract val avatarUrl: String?
}
