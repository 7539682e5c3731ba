/*
 * Holds a caregiver's profile as a local entity that extends UserEntity, with most of its fields
 * overriding that base type. The companion factory copies a NetworkCaregiver field by field and
 * stamps timestamp with the current time in milliseconds. It leaves pinned at its default of
 * false, so every entity it creates starts unpinned.
 */
package com.selsano.core.model.office.entity

import com.selsano.core.model.office.network.NetworkCaregiver

data class CaregiverEntity(
    override val profileId: String,
    val userId: String,
    override val firstName: String?,
    override val lastName: String?,
    val gender: String?,
    val designation: String?,
    override val status: String?,
    override val number: String,
    override val geoId: String?,
    override val geoName: String?,
    override val timezone: String,
    override val avatarUrl: String?,
    override val phoneNumber: String?,
    override var timestamp: Long,
    override var pinned: Boolean = false,
) : UserEntity() {

    companion object {
        /**
         * The arguments follow a different order from the constructor, but naming them keeps each
         * field matched.
         */
        fun from(caregiver: NetworkCaregiver) = CaregiverEntity(
            profileId = caregiver.profileId,
            userId = caregiver.userId,
            firstName = caregiver.firstName,
            lastName = caregiver.lastName,
            gender = caregiver.gender,
            designation = caregiver.designation,
            status = caregiver.status,
            number = caregiver.number,
            avatarUrl = caregiver.avatarUrl,
            geoId = caregiver.geoId,
            geoName = caregiver.geoName,
            timezone = caregiver.timezone,
            timestamp = System.currentTimeMillis(),
            phoneNumber = caregiver.phoneNumber,
        )
    }

}
