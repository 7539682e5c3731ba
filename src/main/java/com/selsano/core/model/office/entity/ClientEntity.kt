/*
 * Represents a client profile as a UserEntity, either built directly or converted from a
 * NetworkClient through the companion's from function; only timestamp and pinned can change after
 * creation.
 */
package com.selsano.core.model.office.entity

import com.selsano.core.model.office.network.NetworkClient
import java.time.LocalDate

data class ClientEntity(
    override val profileId: String,
    override val firstName: String?,
    override val lastName: String?,
    val age: Int?,
    val birthday: LocalDate?,
    val gender: String?,
    override val status: String?,
    override val number: String,
    override val avatarUrl: String?,
    override val geoId: String?,
    override val geoName: String?,
    override val timezone: String,
    val enterprisePartner: String?,
    override val phoneNumber: String?,
    override var timestamp: Long,
    override var pinned: Boolean = false,
) : UserEntity() {
    companion object {
        /**
         * Copies the network fields one to one, but always sets avatarUrl to null, stamps
         * timestamp with the current epoch milliseconds at conversion time and leaves pinned at
         * its default of false.
         */
        fun from(client: NetworkClient) = ClientEntity(
            profileId = client.profileId,
            firstName = client.firstName,
            lastName = client.lastName,
            age = client.age,
            birthday = client.birthday,
            gender = client.gender,
            status = client.status,
            number = client.number,
            avatarUrl = null,
            geoId = client.geoId,
            geoName = client.geoName,
            timezone = client.timezone,
            enterprisePartner = client.enterprisePartner,
            timestamp = System.currentTimeMillis(),
            phoneNumber = client.phoneNumber
        )
    }
}
