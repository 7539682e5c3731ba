/*
 * Client link read from JSON: clientId, clientNumber and connectionAccountNumber are required,
 * while gender, birthday and names may be null.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientConnection(
    val clientId: String,
    val clientNumber: Long,
    val clientGender: String?,
    val clientBirthday: String?,
    val clientFirstName: String?,
    val clientLastName: String?,
    val connectionAccountNumber: String
)
