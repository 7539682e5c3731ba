/*
 * Sealed base listing the profile fields every user variant must supply; only timestamp and pinned
 * are var, so those alone can change after creation.
 */
package com.selsano.core.model.office.entity

sealed class UserEntity {
    abstract val profileId: String
    abstract val number: String

    abstract val firstName: String?
    abstract val lastName: String?

    abstract val geoId: String?
    abstract val geoName: String?

    abstract val avatarUrl: String?

    abstract val phoneNumber: String?

    abstract val timezone: String
    abstract val status: String?

    abstract var timestamp: Long
    abstract var pinned: Boolean
}
