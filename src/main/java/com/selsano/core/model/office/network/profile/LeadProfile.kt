/*
 * Describes a sales lead's profile, and Moshi generates its JSON adapter from it. It adds
 * lead-only fields to the shared UserProfile fields. Only id, timezone, dateReceived, sourceInfo
 * and statusInfo are non-nullable.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Because those fields are non-nullable, a payload missing any of them fails to parse in the
 * generated adapter.
 */
@JsonClass(generateAdapter = true)
data class LeadProfile(
    override val id: String,
    override val gid: String?,
    val clientId: String?,
    val number: String?,
    override val firstName: String?,
    override val lastName: String?,
    val email: String?,
    override val timezone: String,
    override val phoneNumber: String?,
    override val avatarUrl: String?,
    val relationship: String?,
    val summary: String?,
    val communicationType: String?,
    val dateReceived: OffsetDateTime,
    val sourceInfo: LeadSourceInfo,
    val statusInfo: LeadStatusInfo,
    val clientInfo: LeadClientInfo?
) : UserProfile()
