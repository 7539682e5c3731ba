/*
 * Pairs a profile id with its local user type as one Serializable value.
 */
package com.lanvalio.office.model.dto

import com.selsano.core.model.office.consts.LocalUserType
import java.io.Serializable

data class UserMetadata(
    val profileId: String,
    val userType: LocalUserType
) : Serializable
