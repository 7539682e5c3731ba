/*
 * Pairs a ProfileTool with a LocalUserType and the id of the profile it belongs to.
 */
package com.lanvalio.office.model.dto.profile

import com.selsano.core.model.office.consts.LocalUserType
import com.lanvalio.office.model.consts.profile.ProfileTool

data class ProfileToolDto(
    val tool: ProfileTool,
    val userType: LocalUserType,
    val profileId: String
)
