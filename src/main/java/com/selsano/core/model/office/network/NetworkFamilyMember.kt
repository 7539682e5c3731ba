/*
 * Family-member contact in an office network: required profile and user IDs, and optional name,
 * status, avatar and phone, read through NetworkUser.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFamilyMember(
    override val profileId: String,
    val userId: String,
    override val firstName: String?,
    override val lastName: String?,
    override val status: String?,
    override val avatarUrl: String?,
    override val phoneNumber: String?
) : NetworkUser
