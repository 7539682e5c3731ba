/*
 * Holds a caregiver's full name, id and optional avatar URL.
 */
package com.selsano.client.model.dto

data class CaregiverInfoDto(
    val fullName: String,
    val id: String,
    val avatarUrl: String?
)
