/*
 * Assignee shown on a profile; only avatarUrl may be null.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileAssignee(
    val id: String,
    val name: String,
    val subtitle: String,
    val avatarUrl: String?,
)
