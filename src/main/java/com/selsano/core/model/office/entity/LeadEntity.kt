/*
 * Defines a lead as a UserEntity and builds it from a NetworkLead. Every field except timestamp
 * and pinned is copied from the network object, and timestamp records when the conversion ran.
 */
package com.selsano.core.model.office.entity

import com.selsano.core.model.office.network.NetworkLead

data class LeadEntity(
    override val profileId: String,
    override val firstName: String?,
    override val lastName: String?,
    override val number: String,
    override val status: String?,
    val relationship: String?,
    val source: String?,
    override val geoId: String?,
    override val geoName: String?,
    override val timezone: String,
    override val phoneNumber: String?,
    override val avatarUrl: String?,
    override var timestamp: Long,
    override var pinned: Boolean = false
) : UserEntity() {

    companion object {
        /**
         * Stamps timestamp with System.currentTimeMillis, so two conversions of the same lead at
         * different moments compare unequal as data classes. pinned keeps its default of false.
         */
        fun from(lead: NetworkLead): LeadEntity {
            return LeadEntity(
                profileId = lead.profileId,
                firstName = lead.firstName,
                lastName = lead.lastName,
                number = lead.number,
                status = lead.status,
                relationship = lead.relationship,
                source = lead.source,
                geoId = lead.geoId,
                geoName = lead.geoName,
                timezone = lead.timezone,
                phoneNumber = lead.phoneNumber,
                avatarUrl = lead.avatarUrl,
                timestamp = System.currentTimeMillis()
            )
        }
    }
}
